/*
 * Links one warp's YAML file to a Warp object. The constructor reads the file right away, and load
 * builds the Warp from it, using a default for each missing key except the location. The static
 * save writes a new file that holds the location, the cooldown and the default message and sound
 * settings.
 */
package com.ts.warpcore.warp;

import com.ts.warpcore.util.LocationUtil;

import java.io.File;
import java.io.IOException;

import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;

public class WarpFile {
    private final File file;
    private final YamlConfiguration config;

    public WarpFile(File file) {
        this.file = file;
        this.config = YamlConfiguration.loadConfiguration(file);
    }

    public Warp load() {
        // When LocationUtil yields no location, load returns null and WarpLoader skips the file.
        Location location = LocationUtil.loadLocation(config.getConfigurationSection("location"));
        long cooldown = config.getLong("cooldown", 0);

        if (location == null) {
            return null;
        }

        // The warp name comes from the file name, e.g. "spawn.yml" gives "spawn".
        String name = file.getName().replace(".yml", "");
        String teleportMessage = config.getString("teleport-message", "&aTeleported to warp &e{warp}&a.");
        boolean teleportSoundEnabled = config.getBoolean("teleport-sound-enable", true);
        String teleportSound = config.getString("teleport-sound", "entity_enderman_teleport:1.0:1.0");
        boolean broadcastEnabled = config.getBoolean("broadcast-enable", false);
        String broadcastMessage = config.getString("broadcast-message", "&e{player} &7teleported to warp &e{warp}&7.");
        String cooldownMessage = config.getString("cooldown-message", "&cYou must wait &e{time}s &cbefore using this warp again.");

        return new Warp(name, location, teleportMessage, teleportSoundEnabled, teleportSound, broadcastEnabled, broadcastMessage, cooldown, cooldownMessage);
    }

    /**
     * Builds a new configuration, so saving over an existing file replaces all its keys,
     * customised ones included.
     */
    public static void save(File file, Location location, long cooldown) throws IOException {
        YamlConfiguration config = new YamlConfiguration();
        LocationUtil.saveLocation(config.createSection("location"), location);
        config.set("teleport-message", "&aTeleported to warp &e{warp}&a.");
        config.set("teleport-sound-enable", true);
        config.set("teleport-sound", "entity_enderman_teleport:1.0:1.0");
        config.set("broadcast-enable", false);
        config.set("broadcast-message", "&e{player} &7teleported to warp &e{warp}&7.");
        config.set("cooldown", cooldown);
        config.set("cooldown-message", "&cYou must wait &e{time} &cbefore using this warp again.");
        config.save(file);
    }

    /**
     * File.delete reports success only through its boolean, which is not passed on here.
     */
    public void delete() {
        file.delete();
    }
}
