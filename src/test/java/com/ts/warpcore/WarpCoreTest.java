/*
 * Drives the warp plug-in end to end through ConsoleServer, typing player and console lines and
 * checking both the chat lines each sender kept and the YAML files under plugins/WarpCore. Each
 * test gets a fresh server rooted in a temporary folder. Calling start again in the middle of a
 * test restarts the plug-in over the same files, so edits to warp files or config.yml are read by
 * the newly enabled plug-in. Players, op status and positions live in the server, so a restart
 * drops them.
 */
package com.ts.warpcore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ts.warpcore.command.MoveCommand;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.ConsoleServer;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * 各项功能的测试：通过替身服务器控制台启用插件，像玩家一样输入命令。
 */
class WarpCoreTest {

    private static final List<String> ADMIN_USAGE = List.of("§cUsage: /warp create <name>", "§cUsage: /warp delete <name>");

    @TempDir
    File folder;

    private ConsoleServer server;
    private File dataFolder;

    @BeforeEach
    void start() throws Exception {
        // A new server enables the plug-in again over the same folder; files written earlier
        // persist, but players and op status do not.
        server = new ConsoleServer(folder);
        dataFolder = new File(folder, "plugins/WarpCore");
    }

    /**
     * Returns the player's whole received list, which grows across calls for as long as the server
     * lives, not only the lines this command produced; assertions therefore use last, subList, or
     * a player with no earlier lines.
     */
    private List<String> run(String player, String line) {
        server.run(player + " " + line);
        return server.player(player).received;
    }

    /** Alex（管理员）在 10 70 -5 创建传送点 spawn。 */
    private File createSpawn() {
        server.run("op Alex");
        server.run("tp Alex 10 70 -5");
        server.run("Alex /warp create spawn");
        // The file is named after the warp, so spawn is written to warps/spawn.yml.
        return new File(dataFolder, "warps/spawn.yml");
    }

    /** 修改传送点文件中的设置。 */
    private void edit(File file, String key, Object value) throws Exception {
        // Rewrites the whole file with one key changed; tests call start afterwards so that a
        // freshly enabled plug-in reads the edit.
        YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
        config.set(key, value);
        config.save(file);
    }

    @Test
    void startWritesConfigAndRegistersWarp() {
        assertTrue(new File(dataFolder, "config.yml").isFile());
        assertTrue(new File(dataFolder, "warps").isDirectory());
        assertInstanceOf(MoveCommand.class, server.plugin.getCommand("warp").getExecutor());
    }

    @Test
    void usageShowsAdminLinesToOpsOnly() {
        assertEquals(List.of("§cUsage: /warp <name>"), run("Steve", "/warp"));
        server.run("op Alex");
        assertEquals(List.of("§cUsage: /warp <name>", ADMIN_USAGE.get(0), ADMIN_USAGE.get(1)), run("Alex", "/warp"));
    }

    @Test
    void createWritesWarpFile() {
        assertTrue(createSpawn().isFile());
        assertEquals("§aWarp 'spawn' created.", last(server.player("Alex").received));

        assertEquals(List.of("§cYou do not have permission to use this command."), run("Steve", "/warp create x"));
        // Alex's list already holds the tp line at index 0 and the created message at index 1, so
        // the reply to a bare create starts at index 2.
        assertEquals(ADMIN_USAGE, run("Alex", "/warp create").subList(2, 4));
        // warps/../x.yml would resolve to x.yml in the data folder; the create must fail, and that
        // file must not appear.
        assertEquals("§cThe warp could not be created.", last(run("Alex", "/warp create ../x")));
        assertFalse(new File(dataFolder, "x.yml").exists());
    }

    @Test
    void deleteRemovesWarp() {
        File file = createSpawn();
        assertEquals("§aWarp 'spawn' deleted.", last(run("Alex", "/warp delete spawn")));
        assertFalse(file.exists());
        // Once the warp is deleted, a player's /warp spawn produces no line at all.
        assertTrue(run("Steve", "/warp spawn").isEmpty());
        assertEquals("§cWarp 'spawn' does not exist.", last(run("Alex", "/warp delete spawn")));
    }

    @Test
    void useTeleportsWithCooldownAndBroadcast() throws Exception {
        File file = createSpawn();
        // A warp with default settings sends three lines in this order: the move, the enderman
        // sound at volume and pitch 1, then the message.
        assertEquals(List.of("teleported to world 10.0 70.0 -5.0",
                        "sound entity_enderman_teleport volume 1.0 pitch 1.0",
                        "§aTeleported to warp §espawn§a."),
                run("Steve", "/warp spawn"));
        // x reads 10 because teleport stored the warp's 10 70 -5.
        assertEquals(10, server.player("Steve").getLocation().getX());

        edit(file, "cooldown", 60);
        edit(file, "cooldown-message", "&cWait {time} for {warp}");
        edit(file, "broadcast-enable", true);
        // Restarts so the plug-in reads cooldown 60 and broadcast from the file; op was lost with
        // the old server, so it is granted again.
        start();
        server.run("op Alex");
        run("Steve", "/warp spawn");
        String broadcast = "§eSteve §7teleported to warp §espawn§7.";
        // The broadcast reaches both the player who warped and another online player.
        assertTrue(server.player("Steve").received.contains(broadcast));
        assertTrue(server.player("Alex").received.contains(broadcast));

        // Moving Steve to 0 64 0 first shows that a refused warp leaves him where he stands.
        server.run("tp Steve 0 64 0");
        assertTrue(last(run("Steve", "/warp spawn")).matches("§cWait \\d+s for spawn"));
        assertEquals(0, server.player("Steve").getLocation().getX());
        // Alex has not warped since the restart, so Steve's cooldown does not hold him.
        assertEquals("§aTeleported to warp §espawn§a.", last(run("Alex", "/warp spawn")));

        // An unknown warp name produces no reply.
        assertTrue(run("Tom", "/warp nowhere").isEmpty());
    }

    @Test
    void consoleIsTurnedAway() {
        server.run("warp spawn");
        assertEquals(List.of("§cThis command can only be used by players."), server.console.received);
    }

    @Test
    void warpsLoadAfterRestartWithEditedSettings() throws Exception {
        File file = createSpawn();
        edit(file, "teleport-message", "&bWelcome to {warp}");
        edit(file, "teleport-sound-enable", false);
        // Copies spawn.yml as nether.yml with its world set to nether, a world this server does
        // not have.
        Files.writeString(new File(dataFolder, "warps/nether.yml").toPath(),
                Files.readString(file.toPath()).replace("world: world", "world: nether"));
        start();
        // With the sound turned off, only the move and the edited message arrive, with & turned
        // into §.
        assertEquals(List.of("teleported to world 10.0 70.0 -5.0", "§bWelcome to spawn"), run("Steve", "/warp spawn"));
        // A warp whose world is missing produces no reply after the restart.
        assertTrue(run("Tom", "/warp nether").isEmpty());
    }

    @Test
    void configMessageChangesAfterRestart() throws Exception {
        Path config = new File(dataFolder, "config.yml").toPath();
        // The usage text comes from config.yml, so this edit shows up only after the restart.
        Files.writeString(config, Files.readString(config).replace("&cUsage: /warp <name>", "&6Try &l/warp <name>"));
        start();
        assertEquals(List.of("§6Try §l/warp <name>"), run("Steve", "/warp"));
    }

    private static String last(List<String> lines) {
        // Throws on an empty list, so it is used only where a reply is expected.
        return lines.get(lines.size() - 1);
    }
}
