// Stand-in for a Minecraft server (Spigot/Paper): a console that loads the plug-in named by plugin.yml,
// enables it and runs the lines typed on standard input as players' and the console's commands.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ConsoleServer implements Server {

    private final World world = () -> "world";
    private final Map<String, OnlinePlayer> players = new LinkedHashMap<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Set<String> defaultPermissions = new HashSet<>();
    public final Sender console = new Sender("Console");
    public final JavaPlugin plugin;

    /** Loads the plug-in that plugin.yml names, with its data folder in plugins/ under folder, and enables it. */
    @SuppressWarnings("unchecked")
    public ConsoleServer(File folder) throws ReflectiveOperationException {
        Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        ((Map<String, ?>) description.get("commands")).keySet()
                .forEach(name -> commands.put(name.toLowerCase(), new PluginCommand()));
        ((Map<String, Map<String, ?>>) description.get("permissions")).forEach((node, permission) -> {
            if (Boolean.TRUE.equals(permission.get("default"))) {
                defaultPermissions.add(node);
            }
        });
        console.op = true;
        Bukkit.setServer(this);
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, new File(folder, "plugins/" + description.get("name")));
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {
        ConsoleServer server = new ConsoleServer(new File("."));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null && server.run(line)) {
            // each line runs in run()
        }
    }

    /**
     * Runs one typed line: "player /command args", "command args" for the console,
     * "op player", "tp player x y z" or "stop". Returns false for stop.
     */
    public boolean run(String line) {
        String[] words = line.trim().split("\\s+");
        switch (words[0]) {
            case "stop":
                return false;
            case "":
                return true;
            case "op":
                player(words[1]).op = true;
                return true;
            case "tp":
                player(words[1]).teleport(new Location(world, Double.parseDouble(words[2]),
                        Double.parseDouble(words[3]), Double.parseDouble(words[4]), 0, 0));
                return true;
            default:
                if (words.length > 1 && words[1].startsWith("/")) {
                    dispatch(player(words[0]), words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
                } else {
                    dispatch(console, words[0], Arrays.copyOfRange(words, 1, words.length));
                }
                return true;
        }
    }

    private void dispatch(CommandSender sender, String label, String[] args) {
        PluginCommand command = commands.get(label.toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command: " + label);
        } else {
            command.execute(sender, label, args);
        }
    }

    /** The online player of that name; it joins in world at 0 64 0 the first time it is named. */
    public OnlinePlayer player(String name) {
        return players.computeIfAbsent(name, joining -> new OnlinePlayer(joining, new Location(world, 0, 64, 0, 0, 0)));
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        return players.values();
    }

    @Override
    public World getWorld(String name) {
        // Only the one world named world exists here, whereas a real server answers for each world
        // it has loaded.
        return world.getName().equals(name) ? world : null;
    }

    @Override
    public PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    /** The console or a player: prints and keeps what it receives. An op has every permission. */
    public class Sender implements CommandSender {

        public final List<String> received = new ArrayList<>();
        protected final String name;
        boolean op;

        Sender(String name) {
            this.name = name;
        }

        @Override
        public void sendMessage(String message) {
            show(message);
        }

        @Override
        public boolean hasPermission(String node) {
            // Here an op passes every node, even one whose plugin.yml default is false, which
            // Bukkit denies to ops; a non-op gets only the nodes declared with default true.
            return op || defaultPermissions.contains(node);
        }

        void show(String line) {
            received.add(line);
            System.out.println("[" + name + "] " + line);
        }
    }

    public class OnlinePlayer extends Sender implements Player {

        private final UUID uuid;
        private Location location;

        OnlinePlayer(String name, Location location) {
            super(name);
            // The id is hashed from the bare name, unlike an offline-mode server, which hashes
            // "OfflinePlayer:" followed by the name.
            this.uuid = UUID.nameUUIDFromBytes(name.getBytes());
            this.location = location;
        }

        @Override
        public UUID getUniqueId() {
            return uuid;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public Location getLocation() {
            return location.clone();
        }

        @Override
        public boolean teleport(Location to) {
            location = to.clone();
            // A real teleport sends the player no chat line; this stub records one in received, as
            // playSound below also does.
            show("teleported to " + to.getWorld().getName() + " " + to.getX() + " " + to.getY() + " " + to.getZ());
            return true;
        }

        @Override
        public void playSound(Location at, Sound sound, float volume, float pitch) {
            show("sound " + sound.name().toLowerCase() + " volume " + volume + " pitch " + pitch);
        }
    }
}
