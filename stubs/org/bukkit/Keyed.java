// Stand-in for the Bukkit server API: what a registry holds. It is here so that Registry.get
// compiles to the same signature as on a server.
package org.bukkit;

/**
 * Bukkit's Keyed declares getKey(); this one has none.
 */
public interface Keyed {
}
