// Stand-in for the Bukkit API (stubs/): only players are entities here.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;

/**
 * Carries no victim or damage amount, unlike Bukkit's event.
 */
public class EntityDamageByEntityEvent {
    private final Player damager;

    public EntityDamageByEntityEvent(Player damager) { this.damager = damager; }
    public Player getDamager() { return damager; }
}
