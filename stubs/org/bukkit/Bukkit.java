// Stand-in for the Bukkit API (stubs/): its static entry point, over the stand-in server.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.StandInServer;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
    public static BukkitScheduler getScheduler() { return StandInServer.scheduler; }
    public static PluginManager getPluginManager() { return StandInServer.pluginManager; }
    public static Collection<Player> getOnlinePlayers() { return StandInServer.players.values(); }
    public static Player getPlayer(String name) { return StandInServer.players.get(name); }
    public static CommandSender getConsoleSender() { return new CommandSender() {}; }

    public static boolean dispatchCommand(CommandSender sender, String command) {
        // Prints the command instead of running it; Bukkit executes it and returns whether it was
        // found.
        StandInServer.out.println("[console] " + command);
        return true;
    }
}
