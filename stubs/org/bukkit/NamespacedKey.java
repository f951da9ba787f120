// Stand-in for the Bukkit server API: the name of a registry entry.
package org.bukkit;

public final class NamespacedKey {

    private final String key;

    private NamespacedKey(String key) {
        this.key = key;
    }

    public static NamespacedKey minecraft(String key) {
        // No key check here; Bukkit rejects invalid characters.
        return new NamespacedKey(key);
    }

    public String getKey() {
        return key;
    }
}
