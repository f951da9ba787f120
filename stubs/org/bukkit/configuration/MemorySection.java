// Stand-in for the Bukkit server API: a configuration section kept in memory.
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.Map;

public class MemorySection implements ConfigurationSection {

    private final Map<String, Object> values = new LinkedHashMap<>();

    /** The value at a path such as messages.user-usage, or null. */
    private Object get(String path) {
        int dot = path.indexOf('.');
        if (dot < 0) {
            return values.get(path);
        }
        Object section = values.get(path.substring(0, dot));
        return section instanceof MemorySection ? ((MemorySection) section).get(path.substring(dot + 1)) : null;
    }

    @Override
    public String getString(String path) {
        return getString(path, null);
    }

    @Override
    public String getString(String path, String def) {
        Object value = get(path);
        return value != null ? value.toString() : def;
    }

    @Override
    public double getDouble(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }

    @Override
    public long getLong(String path, long def) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).longValue() : def;
    }

    @Override
    public boolean getBoolean(String path, boolean def) {
        Object value = get(path);
        return value instanceof Boolean ? (Boolean) value : def;
    }

    @Override
    public ConfigurationSection getConfigurationSection(String path) {
        Object value = get(path);
        return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
    }

    @Override
    public ConfigurationSection createSection(String path) {
        MemorySection section = new MemorySection();
        values.put(path, section);
        return section;
    }

    @Override
    public void set(String path, Object value) {
        // Unlike Bukkit, which splits a dotted path into nested sections and removes the key when
        // the value is null, this stub stores the whole path as one key, so get cannot reach a
        // value set as a.b; createSection does the same.
        values.put(path, value);
    }

    /** The values, with each nested section as a map of its own. */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new LinkedHashMap<>();
        values.forEach((key, value) ->
                map.put(key, value instanceof MemorySection ? ((MemorySection) value).toMap() : value));
        return map;
    }
}
