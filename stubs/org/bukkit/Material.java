// Stand-in for the Bukkit API (stubs/).
package org.bukkit;

/**
 * Two materials only; Bukkit's enum lists every block and item.
 */
public enum Material { AIR, STONE }
