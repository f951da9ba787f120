/*
 * Checks that CooldownManager keeps cooldowns per player and warp name, compares names without
 * regard to case, treats a zero-second cooldown as already over, and removes one entry or all of a
 * player's entries.
 */
package com.ts.warpcore.cooldown;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;

import org.junit.jupiter.api.Test;

class CooldownManagerTest {

    private final CooldownManager cooldowns = new CooldownManager();
    private final UUID player = UUID.randomUUID();

    @Test
    void cooldownsEndWhenExpiredOrCleared() {
        cooldowns.setCooldown(player, "Spawn", 60);
        cooldowns.setCooldown(player, "shop", 60);
        // Zero seconds counts as expired, so old reads as not on cooldown, with 0 seconds left.
        cooldowns.setCooldown(player, "old", 0);

        // 名称不区分大小写
        assertTrue(cooldowns.isOnCooldown(player, "SPAWN"));
        // 已过期的冷却被清除
        assertFalse(cooldowns.isOnCooldown(player, "old"));
        assertEquals(0, cooldowns.getRemainingSeconds(player, "old"));

        // Clearing spawn in lower case removes the entry set as Spawn and leaves shop in place.
        cooldowns.clear(player, "spawn");
        assertFalse(cooldowns.isOnCooldown(player, "Spawn"));
        assertTrue(cooldowns.isOnCooldown(player, "shop"));

        cooldowns.setCooldown(player, "spawn", 60);
        cooldowns.clearAll(player);
        assertFalse(cooldowns.isOnCooldown(player, "spawn"));
        assertFalse(cooldowns.isOnCooldown(player, "shop"));
    }
}
