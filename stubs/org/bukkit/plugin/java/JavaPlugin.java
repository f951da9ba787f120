// Stand-in for the Bukkit server API: the base class of a plug-in's main class.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public abstract class JavaPlugin {

    private final Logger logger = Logger.getLogger(getClass().getSimpleName());
    private Server server;
    private File dataFolder;
    private FileConfiguration config;

    /** Called by the stand-in server before onEnable, as a server's plug-in loader does. */
    public final void init(Server server, File dataFolder) {
        this.server = server;
        this.dataFolder = dataFolder;
    }

    public void onEnable() {
    }

    public final File getDataFolder() {
        return dataFolder;
    }

    /** The command of that name declared in plugin.yml. */
    public PluginCommand getCommand(String name) {
        return server.getPluginCommand(name);
    }

    /** Copies the plug-in's config.yml into the data folder when it is not there. */
    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        if (file.exists()) {
            return;
        }
        dataFolder.mkdirs();
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
            Files.copy(in, file.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void reloadConfig() {
        // Bukkit also attaches the bundled config.yml as defaults; here a key missing from the
        // file stays missing.
        config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    public Logger getLogger() {
        return logger;
    }

    public final Server getServer() {
        return server;
    }
}
