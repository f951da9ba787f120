// Stand-in for the Bukkit server API: a game sound. Only the sound that warps play by default is known here;
// its registry key is entity.enderman.teleport, its name the one the warp files write (entity_enderman_teleport).
package org.bukkit;

public enum Sound implements Keyed {
    ENTITY_ENDERMAN_TELEPORT
}
