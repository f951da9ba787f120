/*
 * Handles /warp delete <name>. It requires the delete or admin permission and shows the admin
 * usage text when no name is given. When WarpManager reports no such warp, it sends a not-found
 * message instead of deleting. Unlike creation, it never casts the sender to Player, and every
 * path returns true.
 */
package com.ts.warpcore.command.sub;

import com.ts.warpcore.WarpCorePlugin;
import com.ts.warpcore.command.SubCommand;
import com.ts.warpcore.config.ConfigManager;
import com.ts.warpcore.permission.PermissionNode;
import com.ts.warpcore.warp.WarpManager;

import org.bukkit.command.CommandSender;

/**
 * 子命令：删除传送点。
 * 仅适用于具有相应权限的玩家。
 */
public class MoveDelete implements SubCommand {

    // 主插件引用
    private WarpCorePlugin plugin;

    /**
     * 构造函数，接收插件主类引用。
     *
     * @param plugin WarpCorePlugin 实例
     */
    public MoveDelete(WarpCorePlugin plugin) {
        this.plugin = plugin;
    }

    /**
     * 执行传送点删除逻辑。
     *
     * @param sender 命令执行者
     * @param args   命令参数，args[1] 为要删除的传送点名称
     * @return 是否处理成功
     */
    @Override
    public boolean execute(CommandSender sender, String[] args) {
        // 检查权限
        if (!sender.hasPermission(PermissionNode.WARP_DELETE)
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

        String warpName = args[1];
        WarpManager warpManager = plugin.getWarpManager();
        ConfigManager config = plugin.getConfigManager();

        // 如果传送点不存在，不允许删除
        if (!warpManager.exists(warpName)) {
            // The existence check runs first so that the success message is only sent for a name
            // WarpManager knows. An unknown name leaves storage untouched and ends here.
            sender.sendMessage(config.getWarpNotFoundMessage(warpName));
            return true;
        }

        // 删除传送点并发送成功消息
        warpManager.deleteWarp(warpName);
        // The name echoed back is args[1] as typed, and it fills the {warp} placeholder of the
        // configured text.
        sender.sendMessage(config.getWarpDeleteSuccessMessage(warpName));

        return true;
    }
}
