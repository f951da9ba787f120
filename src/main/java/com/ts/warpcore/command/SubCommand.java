package com.ts.warpcore.command;

import org.bukkit.command.CommandSender;

/**
 * 子命令接口。
 * 所有子命令（如 create、delete）都需实现该接口。
 */
public interface SubCommand {

    /**
     * 执行子命令。
     *
     * @param sender 执行命令的发送者
     * @param args   命令参数
     * @return 是否处理成功
     */
    boolean execute(CommandSender sender, String[] args);
}
