// Stand-in for the Bukkit API (stubs/).
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {
    private final ItemStack[] contents;

    /**
     * Bukkit's Inventory is an interface with no public constructor.
     */
    public Inventory(int size) { contents = new ItemStack[size]; }
    public ItemStack[] getContents() { return contents.clone(); }
    public void setItem(int slot, ItemStack item) { contents[slot] = item; }
    public void clear() { Arrays.fill(contents, null); }
}
