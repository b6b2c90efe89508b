// Stand-in for the Bukkit API (stubs/).
package org.bukkit.command;

/**
 * Declares nothing; Bukkit's sender has sendMessage, getName and more.
 */
public interface CommandSender {}
