// Stand-in for ProtocolLib (stubs/): prints each packet sent to a player, and hands each packet
// from a player to the listeners of its type.
package com.comphenix.protocol;

import java.util.*;

import com.comphenix.protocol.events.*;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.StandInServer;

public class ProtocolManager {
    private final List<PacketAdapter> listeners = new ArrayList<>();

    public void addPacketListener(PacketAdapter listener) { listeners.add(listener); }
    public PacketContainer createPacket(PacketType type) { return new PacketContainer(type); }

    public void sendServerPacket(Player receiver, PacketContainer packet) {
        // Prints the packet instead of sending it, unlike ProtocolLib, which writes it to the
        // player's connection.
        StandInServer.out.println("[packet to " + receiver.getName() + "] " + packet);
    }

    public void receiveClientPacket(Player sender, PacketContainer packet) {
        for (PacketAdapter listener : listeners) {
            if (listener.types.contains(packet.getType())) {
                listener.onPacketReceiving(new PacketEvent(packet, sender));
            }
        }
    }
}
