// Stand-in for the Bukkit server API (no Bukkit API jar can be had here): the static door to the running server.
package org.bukkit;

public final class Bukkit {

    private static Server server;

    private Bukkit() {}

    /** Called by the stand-in server as it starts. */
    public static void setServer(Server running) {
        // Replaces any earlier server; Bukkit throws when set twice.
        server = running;
    }

    /** The loaded world of that name, or null. */
    public static World getWorld(String name) {
        return server.getWorld(name);
    }
}
