// Stand-in for the Bukkit server API: a section of a configuration, its keys reached by dotted paths.
package org.bukkit.configuration;

public interface ConfigurationSection {

    String getString(String path);

    String getString(String path, String def);

    double getDouble(String path);

    long getLong(String path, long def);

    boolean getBoolean(String path, boolean def);

    ConfigurationSection getConfigurationSection(String path);

    ConfigurationSection createSection(String path);

    void set(String path, Object value);
}
