/*
 * Handles /warp create <name>. It checks for the create or admin permission, shows the admin usage
 * text when no name is given, and then stores the sender's current location under that name
 * through WarpManager. Every path returns true, so Bukkit never falls back to showing the
 * command's own usage line.
 */
package com.ts.warpcore.command.sub;

import com.ts.warpcore.WarpCorePlugin;
import com.ts.warpcore.command.SubCommand;
import com.ts.warpcore.permission.PermissionNode;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * 子命令：创建传送点。
 * 仅适用于具有相应权限的玩家。
 */
public class MoveCreate implements SubCommand {

    // 主插件引用
    private WarpCorePlugin plugin;

    /**
     * 构造函数，接收插件主类引用。
     *
     * @param plugin WarpCorePlugin 实例
     */
    public MoveCreate(WarpCorePlugin plugin) {
        this.plugin = plugin;
    }

    /**
     * 执行传送点创建逻辑。
     *
     * @param sender 命令执行者
     * @param args   命令参数，args[1] 为传送点名称
     * @return 是否处理成功
     */
    @Override
    public boolean execute(CommandSender sender, String[] args) {
        // 检查权限
        if (!sender.hasPermission(PermissionNode.WARP_CREATE)
                && !sender.hasPermission(PermissionNode.WARP_ADMIN)) {
            sender.sendMessage(plugin.getConfigManager().getNoPermissionMessage());
            return true;
        }

        // 缺少传送点名称时发送使用帮助
        if (args.length < 2) {
            for (String msg : plugin.getConfigManager().getAdminUsageMessage().split("\n")) {
                sender.sendMessage(msg);
            }
            return true;
        }

        // The cast holds when reached through MoveCommand, which rejects senders that are not
        // players before dispatching.
        Player player = (Player) sender;
        // args[0] is the word create, the name is args[1] exactly as typed, and any later
        // arguments are ignored.
        String warpName = args[1];

        try {
            // 创建传送点并保存
            plugin.getWarpManager().createWarp(warpName, player.getLocation());
            player.sendMessage(plugin.getConfigManager().getWarpCreateSuccessMessage(warpName));
        } catch (Exception e) {
            // 创建失败，记录错误并提示用户
            player.sendMessage(plugin.getConfigManager().getWarpCreateFailMessage());
            // Any exception from createWarp is caught here, so a failure only reaches the player
            // as the fail message and reaches the server log as this line plus a stack trace.
            plugin.getLogger().severe("Failed to create warp: " + warpName);
            e.printStackTrace();
        }

        return true;
    }
}
