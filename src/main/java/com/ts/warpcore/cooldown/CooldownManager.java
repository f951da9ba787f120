package com.ts.warpcore.cooldown;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 管理玩家对传送点的冷却时间。
 * 使用线程安全的数据结构（ConcurrentHashMap）来存储数据。
 */
public class CooldownManager {

    // 存储玩家 UUID 到其冷却数据的映射（key: UUID, value: 小写传送点名称 → 冷却结束时间戳）
    private final Map<UUID, Map<String, Long>> cooldowns = new ConcurrentHashMap<>();

    /**
     * 检查指定玩家是否处于某个传送点的冷却状态。
     *
     * @param uuid     玩家 UUID
     * @param warpName 传送点名称
     * @return 如果处于冷却中则返回 true，否则返回 false
     */
    public boolean isOnCooldown(UUID uuid, String warpName) {
        Map<String, Long> playerCooldowns = cooldowns.get(uuid);
        if (playerCooldowns == null) return false;

        // Names are lowercased on every access, so "Spawn" and "spawn" share one cooldown.
        Long endTime = playerCooldowns.get(warpName.toLowerCase());
        if (endTime == null) return false;

        if (endTime <= System.currentTimeMillis()) {
            // 如果冷却已结束，清理数据
            playerCooldowns.remove(warpName.toLowerCase());
            if (playerCooldowns.isEmpty()) {
                // Empty per-player maps are dropped so the outer map keeps no entries for players
                // without cooldowns.
                cooldowns.remove(uuid);
            }
            return false;
        }

        return true;
    }

    /**
     * 设置某个玩家对某个传送点的冷却时间。
     *
     * @param uuid     玩家 UUID
     * @param warpName 传送点名称
     * @param seconds  冷却时间（秒）
     */
    public void setCooldown(UUID uuid, String warpName, long seconds) {
        // Stores an absolute end time in epoch milliseconds. For example, seconds = 30 at now =
        // 1_000_000 stores 1_030_000.
        cooldowns.computeIfAbsent(uuid, k -> new ConcurrentHashMap<>())
                .put(warpName.toLowerCase(), System.currentTimeMillis() + seconds * 1000);
    }

    /**
     * 获取玩家对某个传送点的剩余冷却时间（秒）。
     *
     * @param uuid     玩家 UUID
     * @param warpName 传送点名称
     * @return 剩余冷却秒数，若无冷却则返回 0
     */
    public long getRemainingSeconds(UUID uuid, String warpName) {
        Map<String, Long> playerCooldowns = cooldowns.get(uuid);
        if (playerCooldowns == null) return 0;

        Long endTime = playerCooldowns.get(warpName.toLowerCase());
        if (endTime == null) return 0;

        long remainingMillis = endTime - System.currentTimeMillis();
        // Integer division rounds down: 2_999 ms left gives 2, and 999 ms gives 0. Math.max turns
        // expired entries into 0.
        return Math.max(0, remainingMillis / 1000);
    }

    /**
     * 清除某个玩家对某个传送点的冷却。
     *
     * @param uuid     玩家 UUID
     * @param warpName 传送点名称
     */
    public void clear(UUID uuid, String warpName) {
        Map<String, Long> playerCooldowns = cooldowns.get(uuid);
        if (playerCooldowns == null) return;

        playerCooldowns.remove(warpName.toLowerCase());
        if (playerCooldowns.isEmpty()) {
            cooldowns.remove(uuid);
        }
    }

    /**
     * 清除某个玩家的所有传送点冷却。
     *
     * @param uuid 玩家 UUID
     */
    public void clearAll(UUID uuid) {
        cooldowns.remove(uuid);
    }
}
