// Stand-in for the Bukkit server API: the server a plug-in runs on.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;

public interface Server {

    Collection<? extends Player> getOnlinePlayers();

    World getWorld(String name);

    PluginCommand getPluginCommand(String name);
}
