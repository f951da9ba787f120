package com.ts.warpcore.command.sub;

import com.ts.warpcore.WarpCorePlugin;
import com.ts.warpcore.command.SubCommand;
import com.ts.warpcore.cooldown.CooldownManager;
import com.ts.warpcore.permission.PermissionNode;
import com.ts.warpcore.util.TimeUtil;
import com.ts.warpcore.warp.Warp;
import com.ts.warpcore.warp.WarpManager;

import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * 命令执行器：玩家使用传送点。
 * 支持检查权限、冷却时间、广播、音效和传送消息。
 */
public class MoveUse implements SubCommand {

    // 主插件引用
    private WarpCorePlugin plugin;

    /**
     * 构造函数，接收插件主类引用。
     *
     * @param plugin WarpCorePlugin 实例
     */
    public MoveUse(WarpCorePlugin plugin) {
        this.plugin = plugin;
    }

    /**
     * 执行传送逻辑。
     *
     * @param sender 执行命令的发送者
     * @param args   命令参数，args[0] 为传送点名称
     * @return 是否处理成功
     */
    @Override
    public boolean execute(CommandSender sender, String[] args) {
        // MoveCommand only calls this with at least one argument. args[0] is the warp name and any
        // later words are ignored.
        String warpName = args[0];
        WarpManager warpManager = plugin.getWarpManager();

        // 检查传送点是否存在，不存在时不做任何提示
        if (!warpManager.exists(warpName)) {
            // Unknown names end silently. This also covers any first word that is not a registered
            // subcommand.
            return true;
        }

        // 类型转换为玩家
        Player player = (Player) sender;
        Warp warp = warpManager.getWarp(warpName);

        UUID playerUUID = player.getUniqueId();
        String playerName = player.getName();
        CooldownManager cooldownManager = plugin.getCooldownManager();

        // 冷却时间检查
        long remainTime = cooldownManager.getRemainingSeconds(playerUUID, warpName);
        // getRemainingSeconds rounds down, so with under one second left this is 0 and the warp is
        // allowed.
        if (remainTime > 0) {
            sender.sendMessage(
                    warp.getCooldownMessage(
                            TimeUtil.formatSeconds(remainTime), warpName
                    ));
            return true;
        }

        // 如果玩家没有绕过冷却权限，则设置冷却
        if (!sender.hasPermission(PermissionNode.WARP_ADMIN)
                && !sender.hasPermission(PermissionNode.COOLDOWN_BYPASS)) {
            // Admins and bypass holders never get an entry, so their remaining time is always 0.
            // The cooldown is recorded before the teleport call.
            cooldownManager.setCooldown(playerUUID, warpName, warp.getCooldown());
        }

        // 执行传送
        player.teleport(warp.getLocation());

        // 如果启用了广播，则向全服广播信息
        if (warp.isBroadcastEnabled()) {
            // The broadcast goes to every online player, including the one who just teleported.
            plugin.getServer().getOnlinePlayers().forEach(target ->
                    target.sendMessage(warp.getBroadcastMessage(playerName, warpName))
            );
        }

        // 如果启用了传送音效，则播放声音
        if (warp.isTeleportSoundEnabled()) {
            warp.playTeleportSound(player);
        }

        // 给使用者发送传送成功消息
        sender.sendMessage(warp.getTeleportMessage(warpName));
        return true;
    }
}
