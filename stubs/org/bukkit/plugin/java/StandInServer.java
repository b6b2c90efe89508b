// Stand-in for the Minecraft server (stubs/): loads the plug-in that plugin.yml names, then plays
// README.md's events, one a line; after each, one tick (50 ms) passes and runs the tasks due.
package org.bukkit.plugin.java;

import java.io.*;
import java.util.*;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolManager;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.wrappers.EnumWrappers;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.util.Vector;
import org.yaml.snakeyaml.Yaml;

public final class StandInServer {
    public static PrintStream out;
    public static final Map<String, Player> players = new LinkedHashMap<>();
    public static BukkitScheduler scheduler;
    public static PluginManager pluginManager;
    public static ProtocolManager protocolManager;
    private static int lastEntityId;

    public static void main(String[] args) throws Exception {
        run(new BufferedReader(new InputStreamReader(System.in)), System.out);
    }

    public static void run(BufferedReader events, PrintStream printTo) throws Exception {
        out = printTo;
        players.clear();
        lastEntityId = 0;
        scheduler = new BukkitScheduler();
        pluginManager = new PluginManager();
        protocolManager = new ProtocolManager();
        Map<String, String> yml = new Yaml().load(StandInServer.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(yml.get("main")).getConstructor().newInstance();
        plugin.configFile = new File("plugins/" + yml.get("name"), "config.yml");
        plugin.onEnable();
        out.println("[enabled " + yml.get("name") + ", main " + yml.get("main") + "]");
        for (String line; (line = events.readLine()) != null;) {
            String[] w = line.trim().split("\\s+");
            if (w[0].isEmpty() || w[0].startsWith("#")) {
                continue;
            }
            out.println("> " + line);
            Player player = players.get(w[1]);
            int ticks = 1;
            switch (w[0]) {
                // Joining fires no PlayerJoinEvent here, unlike a Bukkit server.
                case "join" -> players.put(w[1],
                        new Player(++lastEntityId, w[1], new HashSet<>(List.of(w).subList(2, w.length))));
                case "attack" -> attack(player, w[2]);
                case "move", "push" -> {
                    double dx = Double.parseDouble(w[2]), dz = Double.parseDouble(w[3]);
                    player.setVelocity(w[0].equals("push") ? new Vector(dx, 0, dz) : new Vector(0, 0, 0));
                    PlayerMoveEvent move = new PlayerMoveEvent(player, player.getLocation(),
                            player.getLocation().add(dx, 0, dz));
                    pluginManager.callEvent(move);
                    if (move.isCancelled()) {
                        out.println("[" + w[1] + "'s move cancelled]");
                    } else {
                        player.teleport(move.getTo());
                    }
                }
                case "put" -> player.getOpenInventory().getTopInventory()
                        .setItem(Integer.parseInt(w[2]), new ItemStack(Material.valueOf(w[3])));
                // The player is removed before the event, while in Bukkit a quitting player is
                // still online during PlayerQuitEvent.
                case "quit" -> pluginManager.callEvent(new PlayerQuitEvent(players.remove(w[1])));
                case "wait" -> ticks = Integer.parseInt(w[1]);
                default -> throw new IllegalArgumentException("Unknown event: " + line);
            }
            for (int i = 0; i < ticks; i++) {
                // Each event line takes a whole tick here, while a real server handles many events
                // within one tick.
                Thread.sleep(50);
                scheduler.tick();
            }
        }
    }

    /** The attack packet goes to the packet listeners; on a real entity, the damage follows. */
    private static void attack(Player attacker, String target) {
        int id = players.containsKey(target) ? players.get(target).getEntityId() : Integer.parseInt(target);
        PacketContainer packet = new PacketContainer(PacketType.Play.Client.USE_ENTITY);
        packet.getIntegers().write(0, id);
        packet.getEntityUseActions().write(0, EnumWrappers.EntityUseAction.ATTACK);
        protocolManager.receiveClientPacket(attacker, packet);
        // Any attack on a player's id is followed by damage, with none of the server's reach or
        // cooldown checks.
        if (players.values().stream().anyMatch(p -> p.getEntityId() == id)) {
            pluginManager.callEvent(new EntityDamageByEntityEvent(attacker));
        }
    }
}
