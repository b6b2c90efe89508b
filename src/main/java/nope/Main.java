/*
 * Plugin entry point: on enable it records the instance for static access, writes the default
 * config if none exists, then registers the kill aura and inventory listeners and the packet
 * listener.
 */
package nope;

import com.comphenix.protocol.ProtocolLibrary;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public final class Main extends JavaPlugin {
    private static Main plugin;

    public static Main getPlugin() {
        return plugin;
    }

    @Override
    public void onEnable() {
        // Set first, since AntiCheat.getConfig and Hack.isEnabled reach the config through this
        // instance.
        plugin = this;
        saveDefaultConfig();
        KillAura killAura = new KillAura();
        Bukkit.getPluginManager().registerEvents(killAura, this);
        Bukkit.getPluginManager().registerEvents(new MoreInventoryListener(), this);
        // The packet listener gets the same KillAura as the event listener, so both work on one
        // set of maps.
        ProtocolLibrary.getProtocolManager().addPacketListener(new KillAuraListener(this, killAura));
    }
}
