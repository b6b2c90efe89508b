// Stand-in for ProtocolLib (stubs/).
package com.comphenix.protocol.events;

import com.comphenix.protocol.PacketType;

import org.bukkit.entity.Player;

/**
 * No cancelling here, which ProtocolLib's event supports.
 */
public class PacketEvent {
    private final PacketContainer packet;
    private final Player player;

    public PacketEvent(PacketContainer packet, Player player) {
        this.packet = packet;
        this.player = player;
    }

    public PacketType getPacketType() { return packet.getType(); }
    public PacketContainer getPacket() { return packet; }
    public Player getPlayer() { return player; }
}
