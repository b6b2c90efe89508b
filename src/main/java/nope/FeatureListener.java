/*
 * Base for listeners tied to one Feature: a subclass implements onPlayerMove, and the final
 * handleMove is the method Bukkit registers and calls.
 */
package nope;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

/**
 * The listener of one Feature. An override does not inherit @EventHandler, which Bukkit needs, so
 * moves reach onPlayerMove through handleMove.
 */
public abstract class FeatureListener implements Listener {
    final Feature feature;

    FeatureListener(Feature feature) {
        this.feature = feature;
    }

    public abstract void onPlayerMove(PlayerMoveEvent e);

    /**
     * Being final, handleMove cannot be overridden by a subclass, so it cannot lose its
     * annotation.
     */
    @EventHandler
    public final void handleMove(PlayerMoveEvent e) {
        onPlayerMove(e);
    }
}
