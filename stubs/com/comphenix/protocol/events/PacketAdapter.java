// Stand-in for ProtocolLib (stubs/).
package com.comphenix.protocol.events;

import java.util.List;

import com.comphenix.protocol.PacketType;

import org.bukkit.plugin.Plugin;

public abstract class PacketAdapter {
    protected final Plugin plugin;
    public final List<PacketType> types;

    public PacketAdapter(Plugin plugin, PacketType... types) {
        this.plugin = plugin;
        this.types = List.of(types);
    }

    /**
     * Unlike ProtocolLib's adapter, there is no onPacketSending hook.
     */
    public void onPacketReceiving(PacketEvent event) {}
}
