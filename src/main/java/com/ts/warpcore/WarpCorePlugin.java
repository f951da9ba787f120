/*
 * Bukkit entry point that builds the config, warp and cooldown managers when the plugin is enabled
 * and then registers the /warp executor, which reaches the managers through the getters. The order
 * in onEnable matters, because MoveCommand's constructor caches getConfigManager(), so the
 * managers must be assigned before the executor is created.
 */
package com.ts.warpcore;

import com.ts.warpcore.command.MoveCommand;
import com.ts.warpcore.config.ConfigManager;
import com.ts.warpcore.cooldown.CooldownManager;
import com.ts.warpcore.warp.WarpManager;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * 主插件类，负责初始化各个管理器并注册插件命令。
 */
public final class WarpCorePlugin extends JavaPlugin {

    // 配置管理器，负责提供配置文件中的消息
    private ConfigManager configManager;

    // 传送点管理器，负责创建、删除传送点
    private WarpManager warpManager;

    // 冷却管理器，负责管理玩家使用传送点的冷却时间
    private CooldownManager cooldownManager;

    /**
     * 插件启用时调用。
     * 在此方法中初始化所有管理器，并注册插件的命令执行器。
     */
    @Override
    public void onEnable() {
        // 初始化配置管理器
        this.configManager = new ConfigManager(this);

        // 初始化传送点管理器，传入数据存储目录
        this.warpManager = new WarpManager(this.getDataFolder());

        // 初始化冷却管理器
        this.cooldownManager = new CooldownManager();

        // 注册 warp 命令处理器
        this.getCommand("warp").setExecutor(new MoveCommand(this));
    }

    // ===== Getter 方法，用于访问各个管理器 =====

    /**
     * 获取配置管理器。
     *
     * @return ConfigManager 实例
     */
    public ConfigManager getConfigManager() {
        // Returns null until onEnable has run, which is why MoveCommand is only constructed after
        // this field is set.
        return configManager;
    }

    /**
     * 获取传送点管理器。
     *
     * @return WarpManager 实例
     */
    public WarpManager getWarpManager() {
        return warpManager;
    }

    /**
     * 获取冷却管理器。
     *
     * @return CooldownManager 实例
     */
    public CooldownManager getCooldownManager() {
        return cooldownManager;
    }
}
