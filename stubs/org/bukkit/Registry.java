// Stand-in for the Bukkit server API: the game's registries, looked up by key.
package org.bukkit;

import java.util.Arrays;

public interface Registry<T extends Keyed> {

    /** The known sounds by their dotted key (entity.enderman.teleport); an unknown key gives null. */
    Registry<Sound> SOUNDS = key -> Arrays.stream(Sound.values())
            .filter(sound -> sound.name().toLowerCase().replace('_', '.').equals(key.getKey()))
            .findFirst().orElse(null);

    T get(NamespacedKey key);
}
