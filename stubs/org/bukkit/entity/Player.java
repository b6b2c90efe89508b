// Stand-in for the Bukkit API (stubs/): a player of the stand-in server, printing what they are shown.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.Location;
import org.bukkit.inventory.InventoryView;
import org.bukkit.plugin.java.StandInServer;
import org.bukkit.util.Vector;

public class Player {
    private final int entityId;
    private final String name;
    private final Set<String> permissions; // "op" among them: an operator, holding all
    private final InventoryView view = new InventoryView();
    private Location location = new Location(0, 64, 0);
    private Vector velocity = new Vector(0, 0, 0);
    private boolean sneaking;

    public Player(int entityId, String name, Set<String> permissions) {
        this.entityId = entityId;
        this.name = name;
        this.permissions = permissions;
    }

    public int getEntityId() { return entityId; }
    public String getName() { return name; }
    public boolean isOp() { return permissions.contains("op"); }
    public boolean hasPermission(String permission) { return isOp() || permissions.contains(permission); }
    public Location getLocation() { return location.clone(); }
    public void teleport(Location to) { location = to; }
    public Vector getVelocity() { return velocity; }
    public void setVelocity(Vector velocity) { this.velocity = velocity; }
    public boolean isSneaking() { return sneaking; }
    public void setSneaking(boolean sneaking) { this.sneaking = sneaking; }
    /**
     * Sprinting and flying are always false and on-ground always true here; Bukkit reports the
     * player's real state.
     */
    public boolean isSprinting() { return false; }
    public boolean isOnGround() { return true; }
    public boolean isFlying() { return false; }
    public InventoryView getOpenInventory() { return view; }
    public void sendMessage(String message) { StandInServer.out.println("[to " + name + "] " + message); }

    /** Back to the player's own view; what lay in the crafting grid goes back to the player. */
    public void closeInventory() {
        // The grid's items are discarded here, unlike the game, which returns them to the player
        // or drops them.
        view.getTopInventory().clear();
        StandInServer.out.println("[" + name + "'s inventory closed]");
    }
}
