// Stand-in for the Bukkit server API: the game's registries, looked up by key.
package org.bukkit;

import java.util.Arrays;

public interface Registry<T extends Keyed> {

    /** The known sounds; an unknown key gives null. */
    Registry<Sound> SOUNDS = key -> Arrays.stream(Sound.values())
            .filter(sound -> sound.name().equalsIgnoreCase(key.getKey()))
            .findFirst().orElse(null);

    T get(NamespacedKey key);
}
