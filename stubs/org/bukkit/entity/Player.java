// Stand-in for the Bukkit server API: a player online on the server.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {

    UUID getUniqueId();

    String getName();

    /** A copy of where the player stands. */
    Location getLocation();

    boolean teleport(Location location);

    void playSound(Location location, Sound sound, float volume, float pitch);
}
