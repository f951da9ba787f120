/*
 * Saves a location as six flat keys in a configuration section and rebuilds it from those same
 * keys, so the names saveLocation writes must match the names loadLocation reads.
 */
package com.ts.warpcore.util;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.ConfigurationSection;

/**
 * 位置工具类。
 * 负责在配置节中保存和读取位置（世界、坐标和朝向）。
 */
public class LocationUtil {

    /**
     * 将位置写入配置节。
     *
     * @param section  目标配置节
     * @param location 要保存的位置
     */
    public static void saveLocation(ConfigurationSection section, Location location) {
        // A location without a world throws here, before any key is written.
        section.set("world", location.getWorld().getName());
        section.set("x", location.getX());
        section.set("y", location.getY());
        section.set("z", location.getZ());
        section.set("yaw", location.getYaw());
        section.set("pitch", location.getPitch());
    }

    /**
     * 从配置节读取位置。
     *
     * @param section 保存位置的配置节
     * @return 读取到的位置；配置节不存在或世界未加载时返回 null
     */
    public static Location loadLocation(ConfigurationSection section) {
        if (section == null) {
            return null;
        }

        // A world that is not loaded makes the whole result null, never a location that lacks its
        // world.
        World world = Bukkit.getWorld(section.getString("world"));
        if (world == null) {
            return null; // 世界未加载
        }

        // Yaw and pitch are read with getDouble and narrowed back to float.
        return new Location(world,
                section.getDouble("x"), section.getDouble("y"), section.getDouble("z"),
                (float) section.getDouble("yaw"), (float) section.getDouble("pitch"));
    }
}
