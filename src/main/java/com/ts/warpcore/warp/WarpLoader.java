/*
 * Builds the warp map from the .yml files in one folder. It creates a missing folder and returns
 * an empty map, and it keys each loaded warp by its lowercased name.
 */
package com.ts.warpcore.warp;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class WarpLoader {
    public static Map<String, Warp> loadAll(File folder) {
        Map<String, Warp> warps = new HashMap<>();
        if (!folder.exists()) {
            folder.mkdirs();
            return warps;
        }

        // listFiles returns null when the path is not a directory or cannot be read.
        File[] files = folder.listFiles((dir, name) -> name.endsWith(".yml"));
        if (files == null) {
            return warps;
        }

        for (File file : files) {
            WarpFile warpFile = new WarpFile(file);
            Warp warp = warpFile.load();
            if (warp != null) {
                // Files whose names differ only in case, e.g. Spawn.yml and spawn.yml, share one
                // key, so the later one listed replaces the earlier.
                warps.put(warp.getName().toLowerCase(), warp);
            }
        }
        return warps;
    }
}
