/*
 * Wraps the plugin's config.yml and turns entries under messages.* into strings passed through
 * MessageUtil.color for the commands. The constructor loads the file immediately, so every getter
 * reads from a loaded FileConfiguration. Calling load() again picks up edits, because getters read
 * the config on each call instead of caching text. Each getter falls back to a hard-coded English
 * default when its key is missing, and the getters that take a name substitute {warp} before
 * colouring.
 */
package com.ts.warpcore.config;

import com.ts.warpcore.util.MessageUtil;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * 负责加载和管理插件配置文件（config.yml）。
 * 提供各种消息的获取方法，并支持颜色代码转换。
 */
public class ConfigManager {

    // 插件主类引用
    private final JavaPlugin plugin;

    // 配置文件对象
    private FileConfiguration config;

    /**
     * 构造函数。
     *
     * @param plugin 插件主类实例
     */
    public ConfigManager(JavaPlugin plugin) {
        this.plugin = plugin;
        load();
    }

    /**
     * 加载或重新加载 config.yml 配置文件。
     * 若文件不存在则自动保存默认配置。
     */
    public void load() {
        // Order matters here: the default file is written first, then reloadConfig reads it from
        // disk, so getConfig returns the current file rather than an earlier in-memory copy.
        plugin.saveDefaultConfig();      // 如果 config.yml 不存在，则从插件包中复制默认配置
        plugin.reloadConfig();           // 重新加载最新的配置文件内容
        this.config = plugin.getConfig(); // 获取配置对象
    }

    /**
     * 获取普通玩家使用传送点命令的提示消息。
     *
     * @return 格式化后的提示消息
     */
    public String getUserUsageMessage() {
        return MessageUtil.color(config.getString("messages.user-usage", "&cUsage: /warp <name>"));
    }

    /**
     * 获取管理员使用传送点管理命令的提示消息。
     *
     * @return 格式化后的提示消息
     */
    public String getAdminUsageMessage() {
        // This text may hold several lines separated by \n, and callers split on that separator
        // and send each line as its own message.
        return MessageUtil.color(config.getString("messages.admin-usage",
                "&cUsage: /warp create <name>\n&cUsage: /warp delete <name>"));
    }

    /**
     * 获取无权限提示消息。
     *
     * @return 格式化后的提示消息
     */
    public String getNoPermissionMessage() {
        return MessageUtil.color(config.getString("messages.no-permission",
                "&cYou do not have permission to use this command."));
    }

    /**
     * 获取只有玩家才能执行命令的提示消息。
     *
     * @return 格式化后的提示消息
     */
    public String getOnlyPlayerMessage() {
        return MessageUtil.color(config.getString("messages.only-player",
                "&cThis command can only be used by players."));
    }

    /**
     * 获取传送点不存在时的提示消息。
     *
     * @param warpName 传送点名称
     * @return 格式化后的提示消息
     */
    public String getWarpNotFoundMessage(String warpName) {
        String msg = config.getString("messages.warp-not-found", "&cWarp '{warp}' does not exist.");
        // {warp} is replaced before colouring, so the warp name also goes through
        // MessageUtil.color. With the default text, the name spawn yields Warp 'spawn' does not
        // exist.
        return MessageUtil.color(msg.replace("{warp}", warpName));
    }

    /**
     * 获取创建传送点失败时的提示消息。
     *
     * @return 格式化后的提示消息
     */
    public String getWarpCreateFailMessage() {
        return MessageUtil.color(config.getString("messages.warp-create-fail",
                "&cThis command can only be used by players."));
    }

    /**
     * 获取创建传送点成功时的提示消息。
     *
     * @param warpName 传送点名称
     * @return 格式化后的提示消息
     */
    public String getWarpCreateSuccessMessage(String warpName) {
        String msg = config.getString("messages.warp-create-success", "&cWarp '{warp}' does not exist.");
        return MessageUtil.color(msg.replace("{warp}", warpName));
    }

    /**
     * 获取删除传送点成功时的提示消息。
     *
     * @param warpName 传送点名称
     * @return 格式化后的提示消息
     */
    public String getWarpDeleteSuccessMessage(String warpName) {
        String msg = config.getString("messages.warp-delete-success", "&cWarp '{warp}' does not exist.");
        return MessageUtil.color(msg.replace("{warp}", warpName));
    }
}
