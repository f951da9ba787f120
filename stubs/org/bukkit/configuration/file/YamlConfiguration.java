// Stand-in for the Bukkit server API: a configuration kept as a YAML file, read and written by SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

    /** Reads a YAML file; a missing file gives an empty configuration. */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        if (file.exists()) {
            try {
                Map<?, ?> values = new Yaml().load(Files.readString(file.toPath()));
                if (values != null) {
                    fill(config, values);
                }
            } catch (IOException e) {
                // Bukkit logs a failed read and returns the configuration; this stub throws
                // instead.
                throw new UncheckedIOException(e);
            }
        }
        return config;
    }

    private static void fill(ConfigurationSection section, Map<?, ?> values) {
        values.forEach((key, value) -> {
            if (value instanceof Map) {
                fill(section.createSection(key.toString()), (Map<?, ?>) value);
            } else {
                section.set(key.toString(), value);
            }
        });
    }

    public void save(File file) throws IOException {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        // Bukkit creates missing parent folders before writing; this stub does not.
        Files.writeString(file.toPath(), new Yaml(options).dump(toMap()));
    }
}
