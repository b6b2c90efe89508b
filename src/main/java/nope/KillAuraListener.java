/*
 * A ProtocolLib listener for client USE_ENTITY packets that does no work on the packet's own
 * thread; it keeps the shared KillAura so the scheduled task can reach the per-player maps.
 */
package nope;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketEvent;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

/**
 * Hands each attack packet to a KillAuraListenerTask on the main thread.
 */
final class KillAuraListener extends PacketAdapter {
    final KillAura killAura;

    KillAuraListener(Plugin plugin, KillAura killAura) {
        super(plugin, PacketType.Play.Client.USE_ENTITY);
        this.killAura = killAura;
    }

    @Override
    public void onPacketReceiving(PacketEvent event) {
        // runTask defers the work to a later tick of the server's main thread and passes this
        // listener and the event along unchanged.
        Bukkit.getScheduler().runTask(plugin, new KillAuraListenerTask(this, event));
    }
}
