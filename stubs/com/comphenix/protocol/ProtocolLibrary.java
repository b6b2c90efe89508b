// Stand-in for ProtocolLib (stubs/).
package com.comphenix.protocol;

import org.bukkit.plugin.java.StandInServer;

public final class ProtocolLibrary {
    /**
     * Returns whatever manager StandInServer holds, not one from a loaded ProtocolLib.
     */
    public static ProtocolManager getProtocolManager() { return StandInServer.protocolManager; }
}
