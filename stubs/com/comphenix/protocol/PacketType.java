// Stand-in for ProtocolLib (stubs/).
package com.comphenix.protocol;

/**
 * Only four types exist here; ProtocolLib defines every protocol packet.
 */
public class PacketType {
    private final String name;

    private PacketType(String name) { this.name = name; }
    @Override public String toString() { return name; }

    public static class Play {
        public static class Client {
            public static final PacketType USE_ENTITY = new PacketType("USE_ENTITY");
        }

        public static class Server {
            public static final PacketType NAMED_ENTITY_SPAWN = new PacketType("NAMED_ENTITY_SPAWN");
            public static final PacketType ENTITY_TELEPORT = new PacketType("ENTITY_TELEPORT");
            public static final PacketType ENTITY_DESTROY = new PacketType("ENTITY_DESTROY");
        }
    }
}
