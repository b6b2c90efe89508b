// Stand-in for the Bukkit API (stubs/): the player's own view, whose top is the crafting grid and its result slot 0.
package org.bukkit.inventory;

public class InventoryView {
    private final Inventory top = new Inventory(5);

    public Inventory getTopInventory() { return top; }
}
