// Stand-in for ProtocolLib (stubs/).
package com.comphenix.protocol.wrappers;

public class EnumWrappers {
    /**
     * Only ATTACK here; ProtocolLib also has INTERACT and INTERACT_AT.
     */
    public enum EntityUseAction { ATTACK }
}
