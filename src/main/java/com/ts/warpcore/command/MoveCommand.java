package com.ts.warpcore.command;

import com.ts.warpcore.WarpCorePlugin;
import com.ts.warpcore.command.sub.MoveCreate;
import com.ts.warpcore.command.sub.MoveDelete;
import com.ts.warpcore.command.sub.MoveUse;
import com.ts.warpcore.config.ConfigManager;
import com.ts.warpcore.permission.PermissionNode;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * 处理 /warp 命令的主要命令执行器。
 * 根据子命令或直接使用传送点进行分发。
 */
public class MoveCommand implements CommandExecutor {

    // 插件主类引用
    private final WarpCorePlugin instance;

    // 存储已注册的子命令（如 create, delete）
    private final Map<String, SubCommand> subCommands = new HashMap<>();

    // 直接传送点使用的命令处理器（不带子命令，如 /warp spawn）
    private final SubCommand useCommand;

    // 配置管理器
    private ConfigManager config;

    /**
     * 构造函数，初始化子命令和直接使用命令。
     *
     * @param plugin WarpCorePlugin 实例
     */
    public MoveCommand(WarpCorePlugin plugin) {
        this.instance = plugin;
        // Cached once here, so this executor keeps the ConfigManager that existed at construction.
        // It must already be set, which onEnable ensures by creating it first.
        this.config = instance.getConfigManager();

        // 注册 create 和 delete 命令
        subCommands.put("create", new MoveCreate(plugin));
        // Keys are lowercase because the lookup lowercases args[0]. A warp named create or delete
        // is therefore always routed to the subcommand and can never be used directly.
        subCommands.put("delete", new MoveDelete(plugin));

        // 设置直接使用传送点的命令
        this.useCommand = new MoveUse(plugin);
    }

    /**
     * 当命令 /warp 被执行时触发。
     *
     * @param sender  执行命令的发送者
     * @param command 执行的 Bukkit 命令
     * @param label   使用的命令标签
     * @param args    命令参数
     * @return 子命令的处理结果，其余情况返回 true
     */
    @Override
    public boolean onCommand(CommandSender sender,
                             Command command,
                             String label,
                             String[] args) {

        // 只允许玩家执行命令
        if (!(sender instanceof Player)) {
            sender.sendMessage(config.getOnlyPlayerMessage());
            return true;
        }

        // 如果没有参数，发送使用帮助
        if (args.length == 0) {
            sender.sendMessage(config.getUserUsageMessage());
            if (sender.hasPermission(PermissionNode.WARP_ADMIN)) {
                // The admin usage text may span several lines separated by \n, and each line is
                // sent as its own message.
                for (String msg : config.getAdminUsageMessage().split("\n")) {
                    sender.sendMessage(msg);
                }
            }
            return true;
        }

        // 获取子命令（如 create、delete）
        SubCommand sub = subCommands.get(args[0].toLowerCase());

        // Subcommands do their own permission checks. Only the direct-use path is gated by
        // WARP_USE here.
        if (sub != null) {
            // 是注册过的子命令，执行对应逻辑
            return sub.execute(sender, args);
        } else if (sender.hasPermission(PermissionNode.WARP_USE)) {
            // 不是子命令，则尝试直接使用 warp 名称传送
            return useCommand.execute(sender, args);
        }

        // Without WARP_USE the command ends silently. Returning true keeps Bukkit from printing
        // the plugin.yml usage text.
        return true;
    }
}
