// Stand-in for the Bukkit server API: a command declared in plugin.yml, run by the executor the plug-in sets.
package org.bukkit.command;

public final class PluginCommand extends Command {

    private CommandExecutor executor;

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public CommandExecutor getExecutor() {
        return executor;
    }

    public boolean execute(CommandSender sender, String label, String[] args) {
        // A false result sends no usage here, unlike Bukkit.
        return executor.onCommand(sender, this, label, args);
    }
}
