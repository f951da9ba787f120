// Stand-in for the Bukkit server API: a loaded world, known by its name.
package org.bukkit;

public interface World {

    String getName();
}
