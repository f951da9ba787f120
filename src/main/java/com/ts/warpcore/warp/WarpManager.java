/*
 * Keeps a concurrent in-memory cache of warps, keyed by lowercased name and backed by files in the
 * "warps" subfolder. Lookups ignore case. createWarp writes the file and then caches the warp,
 * deleteWarp removes both the file and the entry, and reload rebuilds the whole cache from disk.
 */
package com.ts.warpcore.warp;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Location;

public class WarpManager {
    private final File warpFolder;
    private final Map<String, Warp> warps = new ConcurrentHashMap<>();

    public WarpManager(File dataFolder) {
        this.warpFolder = new File(dataFolder, "warps");
        if (!warpFolder.exists()) {
            warpFolder.mkdirs();
        }
        reload();
    }

    public void reload() {
        warps.clear();
        warps.putAll(WarpLoader.loadAll(warpFolder));
    }

    public boolean exists(String name) {
        return warps.containsKey(name.toLowerCase());
    }

    public Warp getWarp(String name) {
        return warps.get(name.toLowerCase());
    }

    public Collection<Warp> getWarps() {
        // Returns a live view of the map, so later creates and deletes show up in it.
        return warps.values();
    }

    /**
     * The file name is lowercased but the cached Warp keeps the given case, so "Spawn" is written
     * as spawn.yml and is named "spawn" after a reload.
     */
    public void createWarp(String name, Location location) throws IOException {
        File file = resolveWarpFile(name);
        WarpFile.save(file, location, 0);
        warps.put(name.toLowerCase(), new Warp(name, location, 0));
    }

    public void deleteWarp(String name) {
        File file;
        try {
            file = resolveWarpFile(name);
        } catch (IOException e) {
            warps.remove(name.toLowerCase());
            return;
        }
        if (file.exists()) {
            new WarpFile(file).delete();
        }
        warps.remove(name.toLowerCase());
    }

    /**
     * Comparing canonical paths rejects names that resolve outside the warp folder or to the
     * folder itself, e.g. "../other" resolves to the parent folder and throws IOException.
     */
    private File resolveWarpFile(String name) throws IOException {
        File file = new File(warpFolder, name.toLowerCase() + ".yml");
        Path base = warpFolder.getCanonicalFile().toPath();
        Path target = file.getCanonicalFile().toPath();
        if (!target.startsWith(base) || target.equals(base)) {
            throw new IOException("Invalid warp name: " + name);
        }
        return file;
    }
}
