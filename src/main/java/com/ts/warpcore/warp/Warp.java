/*
 * Holds one warp's destination and its own message, broadcast, cooldown and sound settings, and
 * renders each message by filling placeholders through MessageUtil.parsePlaceholders and then
 * applying MessageUtil.color. The full constructor takes values read from a warp file, while the
 * short one fills in the same defaults that WarpFile.save writes, so a new warp matches its saved
 * file. All fields are final, so a changed setting takes effect only when a new instance is built.
 */
package com.ts.warpcore.warp;

import com.ts.warpcore.util.MessageUtil;

import java.util.Map;

import org.bukkit.Location;
import org.bukkit.NamespacedKey;
import org.bukkit.Registry;
import org.bukkit.Sound;
import org.bukkit.entity.Player;

public class Warp {
    private final String name;
    private final Location location;
    private final String teleportMessage;
    private final boolean broadcastEnabled;
    private final String broadcastMessage;
    private final long cooldown;
    private final String cooldownMessage;
    private final boolean teleportSoundEnabled;
    private final String teleportSound;

    public Warp(String name, Location location, String teleportMessage, boolean teleportSoundEnabled, String teleportSound, boolean broadcastEnabled, String broadcastMessage, long cooldown, String cooldownMessage) {
        this.name = name;
        this.location = location;
        this.teleportMessage = teleportMessage;
        this.teleportSoundEnabled = teleportSoundEnabled;
        this.teleportSound = teleportSound;
        this.broadcastEnabled = broadcastEnabled;
        this.broadcastMessage = broadcastMessage;
        this.cooldown = cooldown;
        this.cooldownMessage = cooldownMessage;
    }

    /**
     * Used by WarpManager.createWarp for a new warp; the sound is enabled and broadcasting is off
     * by default.
     */
    public Warp(String name, Location location, long cooldown) {
        this.name = name;
        this.location = location;
        this.teleportMessage = "&aTeleported to warp &e{warp}&a.";
        this.teleportSoundEnabled = true;
        this.teleportSound = "entity_enderman_teleport:1.0:1.0";
        this.broadcastEnabled = false;
        this.broadcastMessage = "&e{player} &7teleported to warp &e{warp}&7.";
        this.cooldown = cooldown;
        this.cooldownMessage = "&cYou must wait &e{time} &cbefore using this warp again.";
    }

    public String getName() { return name; }
    public Location getLocation() { return location; }

    /**
     * {warp} is filled from the argument, not from the stored name, so the caller chooses the name
     * it shows.
     */
    public String getTeleportMessage(String warpName) { return MessageUtil.color(MessageUtil.parsePlaceholders(teleportMessage, "warp", warpName)); }

    public boolean isBroadcastEnabled() { return broadcastEnabled; }
    /**
     * Map.of throws NullPointerException on null values, so both names must be non-null.
     */
    public String getBroadcastMessage(String playerName, String warpName) { return MessageUtil.color(MessageUtil.parsePlaceholders(broadcastMessage, Map.of("player", playerName, "warp", warpName))); }
    public long getCooldown() { return cooldown; }
    /**
     * time is inserted as given; any formatting is left to the caller.
     */
    public String getCooldownMessage(String time, String warpName) { return MessageUtil.color(MessageUtil.parsePlaceholders(cooldownMessage, Map.of("time", time, "warp", warpName))); }
    public boolean isTeleportSoundEnabled() { return teleportSoundEnabled; }
    /**
     * Does not check teleportSoundEnabled, so callers must check it first; a null, empty or "none"
     * value plays nothing.
     */
    public void playTeleportSound(Player player) {
        if (teleportSound == null || teleportSound.isEmpty() || teleportSound.equalsIgnoreCase("none")) return;
        try {
            // Format: sound_key[:volume[:pitch]]
            String[] parts = teleportSound.split(":");
            String key = parts[0].toLowerCase();
            // A key with no dot has its underscores turned into dots, e.g.
            // "entity_enderman_teleport" is looked up as minecraft:entity.enderman.teleport; a key
            // that already has a dot is used as is.
            Sound sound = Registry.SOUNDS.get(NamespacedKey.minecraft(key.contains(".") ? key : key.replace('_', '.')));
            // An unknown key plays nothing.
            if (sound == null) return;
            // With "entity_enderman_teleport:0.5", volume becomes 0.5 and pitch defaults to 1.0; a
            // number that does not parse throws, is caught below, and no sound plays.
            float volume = parts.length > 1 ? Float.parseFloat(parts[1]) : 1.0f;
            float pitch = parts.length > 2 ? Float.parseFloat(parts[2]) : 1.0f;
            player.playSound(player.getLocation(), sound, volume, pitch);
        } catch (Exception ignored) {}
    }
}
