/*
 * Scores player attacks on a tracked target to catch hits landing too often in a short time,
 * alerting or punishing through AlertManager and PunishmentManager. Each run takes one USE_ENTITY
 * attack packet and reads and updates maps on outer.killAura keyed by player: targets,
 * lastHitTimes, firstHits, firstHitTimes, hitCounts and visibleHitCounts. The task only reads and
 * removes targets, firstHits and firstHitTimes, never adding entries. A hit count opens a window
 * that a delayed Bukkit task scores later, while each further hit is checked straight away against
 * the same configured limit. Reaching the limit punishes and clears the player's entries in all
 * maps but lastHitTimes.
 */
package nope;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.wrappers.EnumWrappers;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * Pairs one packet event with the listener whose killAura state it updates; run does all the work.
 */
final class KillAuraListenerTask implements Runnable {
    final KillAuraListener outer;
    private final PacketEvent event;

    KillAuraListenerTask(KillAuraListener listener, PacketEvent e) {
        this.outer = listener;
        this.event = e;
    }

    /**
     * Walks the hit through up to three stages in order: the timing gate, the counter used while
     * no first-hit marker exists, and the visible counter that starts when a marker is consumed.
     */
    public final void run() {
        if (!Check.KILL_AURA.isEnabled()) {
            return;
        }

        if (event.getPacketType() != PacketType.Play.Client.USE_ENTITY) {
            return;
        }
        PacketContainer packet = event.getPacket();
        // The first entity-use action field tells an attack apart from other interactions.
        final EnumWrappers.EntityUseAction action = packet.getEntityUseActions().read(0);
        if (!action.equals(EnumWrappers.EntityUseAction.ATTACK)) {
            return;
        }
        final Player player = event.getPlayer();
        // Players holding the check permission, and operators, are never counted.
        if (player.hasPermission(Check.KILL_AURA.permission) || player.isOp()) {
            return;
        }

        // The first integer field of the packet is the attacked entity's id, compared below with
        // the stored target.
        int entID = packet.getIntegers().read(0);
        // With no stored target the hit is dropped, while a hit on another entity skips the timing
        // gate and reaches only id checks that it fails.
        if (!outer.killAura.targets.containsKey(player)) {
            return;
        } else if (outer.killAura.targets.get(player).getEntityId() == entID) {
            if (!outer.killAura.lastHitTimes.containsKey(player)) {
                outer.killAura.lastHitTimes.put(player, System.currentTimeMillis());
            } else {
                long oldT = outer.killAura.lastHitTimes.get(player);
                final long newT = System.currentTimeMillis();
                outer.killAura.lastHitTimes.put(player, newT);
                // The new time is stored before this test, so each gap is measured from the
                // previous hit. Example: a gap setting of 1000 and a last hit at 5000 ms means a
                // hit at 6200 ms returns, since 6000 < 6200.
                if (oldT + AntiCheat.getConfig().getLong(Check.KILL_AURA.settings[0]) < newT) {
                    return;
                }
            }
        }
        if (!outer.killAura.firstHits.containsKey(player)
                && outer.killAura.targets.get(player).getEntityId() == entID) {
            // The first counted hit opens a window and schedules its evaluation, with the delay
            // read from config as server ticks.
            if (!outer.killAura.hitCounts.containsKey(player)) {
                outer.killAura.hitCounts.put(player, 1);
                // Evaluate the collected hits once the check time has passed
                Bukkit.getScheduler().runTaskLater(AntiCheat.getPlugin(), new Runnable() {
                    public void run() {
                        // The entry may already be gone if an immediate punishment below cleared
                        // it before the delay ran out.
                        if (!outer.killAura.hitCounts.containsKey(player)) {
                            return;
                        }
                        // With a limit T of 10, counts of 8 or 9 at the end of the window raise an
                        // alert; a count reaching 10 was already punished and removed.
                        if (outer.killAura.hitCounts.get(player)
                                <= AntiCheat.getConfig().getInt(Check.KILL_AURA.settings[1]) - 1
                                && outer.killAura.hitCounts.get(player)
                                > (AntiCheat.getConfig().getInt(Check.KILL_AURA.settings[1]) - 1) - 2) {
                            AlertManager.alert(new Violation(Check.KILL_AURA, player.getName(), 2,
                                    Check.KILL_AURA.settings[2] + outer.killAura.hitCounts.get(player)
                                            + Check.KILL_AURA.settings[3], 1.0f, 4));
                        } else if (outer.killAura.hitCounts.get(player)
                                <= AntiCheat.getConfig().getInt(Check.KILL_AURA.settings[1]) - 1
                                && outer.killAura.hitCounts.get(player)
                                > AntiCheat.getConfig().getInt(Check.KILL_AURA.settings[1])) {
                            AlertManager.alert(new Violation(Check.KILL_AURA, player.getName(), 1,
                                    Check.KILL_AURA.settings[2] + outer.killAura.hitCounts.get(player)
                                            + Check.KILL_AURA.settings[3], 1.0f, 4));
                        }
                        // Removing the count lets the next hit open a fresh window.
                        if (outer.killAura.hitCounts.containsKey(player)) {
                            outer.killAura.hitCounts.remove(player);
                        }
                    }
                }, AntiCheat.getConfig().getLong("killaura.values.st-check-time"));
            } else {
                outer.killAura.hitCounts.put(player, outer.killAura.hitCounts.get(player) + 1);
                // The test count > T - 1 means punishment comes as soon as the count equals T,
                // before the window ends.
                if (outer.killAura.hitCounts.get(player)
                        > AntiCheat.getConfig().getInt(Check.KILL_AURA.settings[1]) - 1) {
                    // The message is settings[2], then the count, then settings[3]; all of the
                    // player's entries except lastHitTimes are then cleared, so tracking only
                    // resumes once a new target is set.
                    PunishmentManager.punish(new Violation(Check.KILL_AURA, player.getName(), 3,
                            Check.KILL_AURA.settings[2] + outer.killAura.hitCounts.get(player)
                                    + Check.KILL_AURA.settings[3], -1.0f, 0));
                    if (outer.killAura.hitCounts.containsKey(player)) {
                        outer.killAura.hitCounts.remove(player);
                    }
                    if (outer.killAura.targets.containsKey(player)) {
                        outer.killAura.targets.remove(player);
                    }
                    if (outer.killAura.firstHits.containsKey(player)) {
                        outer.killAura.firstHits.remove(player);
                    }
                    if (outer.killAura.firstHitTimes.containsKey(player)) {
                        outer.killAura.firstHitTimes.remove(player);
                    }
                    if (outer.killAura.visibleHitCounts.containsKey(player)) {
                        outer.killAura.visibleHitCounts.remove(player);
                    }
                }
            }
        }
        // firstHits is tested first, so after a punishment above has cleared both firstHits and
        // targets, targets.get is never reached.
        if (outer.killAura.firstHits.containsKey(player)
                && outer.killAura.targets.get(player).getEntityId() == entID) {
            // Consuming the marker and its time means this branch runs once per marker.
            outer.killAura.firstHits.remove(player);
            outer.killAura.firstHitTimes.remove(player);
            if (!outer.killAura.visibleHitCounts.containsKey(player)) {
                // Opens the visible window with its own configured delay; the block below raises
                // the count to 2 on this same hit.
                outer.killAura.visibleHitCounts.put(player, 1);
                // Evaluate the collected hits once the visible check time has passed
                Bukkit.getScheduler().runTaskLater(AntiCheat.getPlugin(), new Runnable() {
                    public void run() {
                        if (!outer.killAura.visibleHitCounts.containsKey(player)) {
                            return;
                        }
                        // Same scoring as the first window: with T of 10, a final count of 8 or 9
                        // alerts.
                        if (outer.killAura.visibleHitCounts.get(player)
                                <= AntiCheat.getConfig().getInt(Check.KILL_AURA.settings[1]) - 1
                                && outer.killAura.visibleHitCounts.get(player)
                                > (AntiCheat.getConfig().getInt(Check.KILL_AURA.settings[1]) - 1) - 2) {
                            AlertManager.alert(new Violation(Check.KILL_AURA, player.getName(), 2,
                                    Check.KILL_AURA.settings[2] + outer.killAura.visibleHitCounts.get(player)
                                            + Check.KILL_AURA.settings[3], 1.0f, 4));
                        } else if (outer.killAura.visibleHitCounts.get(player)
                                <= AntiCheat.getConfig().getInt(Check.KILL_AURA.settings[1]) - 1
                                && outer.killAura.visibleHitCounts.get(player)
                                > AntiCheat.getConfig().getInt(Check.KILL_AURA.settings[1])) {
                            AlertManager.alert(new Violation(Check.KILL_AURA, player.getName(), 1,
                                    Check.KILL_AURA.settings[2] + outer.killAura.visibleHitCounts.get(player)
                                            + Check.KILL_AURA.settings[3], 1.0f, 4));
                        }
                        if (outer.killAura.visibleHitCounts.containsKey(player)) {
                            outer.killAura.visibleHitCounts.remove(player);
                        }
                    }
                }, AntiCheat.getConfig().getLong("killaura.values.visible-check-time"));
            }
        }
        // Runs on every hit while a visible window is open, even one on another entity, since no
        // id is compared here.
        if (outer.killAura.visibleHitCounts.containsKey(player)) {
            outer.killAura.visibleHitCounts.put(player, outer.killAura.visibleHitCounts.get(player) + 1);
            // Uses the same limit T as the first counter, so at T of 10 the tenth counted visible
            // hit punishes at once.
            if (outer.killAura.visibleHitCounts.get(player)
                    > AntiCheat.getConfig().getInt(Check.KILL_AURA.settings[1]) - 1) {
                PunishmentManager.punish(new Violation(Check.KILL_AURA, player.getName(), 3,
                        Check.KILL_AURA.settings[2] + outer.killAura.visibleHitCounts.get(player)
                                + Check.KILL_AURA.settings[3], -1.0f, 0));
                // Clears the same entries as the first punishment, including the visible count
                // that ends this window.
                if (outer.killAura.hitCounts.containsKey(player)) {
                    outer.killAura.hitCounts.remove(player);
                }
                if (outer.killAura.targets.containsKey(player)) {
                    outer.killAura.targets.remove(player);
                }
                if (outer.killAura.firstHits.containsKey(player)) {
                    outer.killAura.firstHits.remove(player);
                }
                if (outer.killAura.firstHitTimes.containsKey(player)) {
                    outer.killAura.firstHitTimes.remove(player);
                }
                if (outer.killAura.visibleHitCounts.containsKey(player)) {
                    outer.killAura.visibleHitCounts.remove(player);
                }
            }
        }
    }
}
