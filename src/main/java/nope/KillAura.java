/*
 * Spawns a bot for a player on their first qualifying hit on another entity, keeps that bot above
 * the player as they move, and drops all of the player's state when they quit. Every map is keyed
 * by the Player object, and one KillAura instance is shared with the packet listener, so both read
 * and write the same maps. This class fills only targets, firstHits and firstHitTimes itself, but
 * removes the player from all six maps on quit.
 */
package nope;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;

/** Each player's kill aura state, read by KillAuraListenerTask, and the bot shown to them. */
final class KillAura implements Listener {
    /**
     * A key here means the player already has a bot; onDamage checks it so later hits never spawn
     * a second one.
     */
    final Map<Player, Npc> targets = new HashMap<>();
    final Map<Player, Long> lastHitTimes = new HashMap<>();
    final Map<Player, Long> firstHitTimes = new HashMap<>();
    final Map<Player, Integer> hitCounts = new HashMap<>();
    final Map<Player, Integer> visibleHitCounts = new HashMap<>();
    final Map<Player, Npc> firstHits = new HashMap<>();
    // Counts down from the top, away from the ids the server gives real entities.
    private int nextBotId = Integer.MAX_VALUE;

    @EventHandler
    public void onDamage(EntityDamageByEntityEvent e) {
        if (!(e.getDamager() instanceof Player)) {
            return;
        }
        final Player player = (Player) e.getDamager();
        // Operators are skipped even without the bypass node; an existing entry in targets stops a
        // second bot on later hits.
        if (!Check.KILL_AURA.isEnabled() || player.hasPermission(Check.KILL_AURA.permission)
                || player.isOp() || targets.containsKey(player)) {
            return;
        }
        // Post-decrement gives this bot the current id and the next bot one less, e.g. 2147483647,
        // then 2147483646.
        Npc bot = new PacketNpc(nextBotId--);
        // Set before show, since PacketNpc's spawn packet reads the location and would fail on a
        // null one.
        bot.setLocation(botLocation(player.getLocation()));
        targets.put(player, bot);
        // With PacketNpc the callback runs inside show, so both first-hit entries exist as soon as
        // onDamage returns.
        bot.show(player, shown -> {
            firstHits.put(player, shown);
            firstHitTimes.put(player, System.currentTimeMillis());
        });
    }

    @EventHandler
    public void onMove(PlayerMoveEvent e) {
        Npc bot = targets.get(e.getPlayer());
        if (bot != null) {
            // Follows the move's destination rather than the player's current location, keeping
            // the bot three blocks above where the player is heading.
            bot.setLocation(botLocation(e.getTo()));
        }
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
        Player player = e.getPlayer();
        // remove returns the bot, so lookup and cleanup are one step; players who never got a bot
        // give null and skip kill.
        Npc bot = targets.remove(player);
        if (bot != null) {
            bot.kill();
        }
        // Every map drops the player, so no entry outlives the session.
        lastHitTimes.remove(player);
        firstHitTimes.remove(player);
        hitCounts.remove(player);
        visibleHitCounts.remove(player);
        firstHits.remove(player);
    }

    // Above the head: within an aura's reach, out of the way of a player aiming by hand.
    private static Location botLocation(Location playerLocation) {
        // clone keeps the caller's location untouched, because add changes the object it is called
        // on; e.g. y 64 puts the bot at y 67.
        return playerLocation.clone().add(0, 3, 0);
    }
}
