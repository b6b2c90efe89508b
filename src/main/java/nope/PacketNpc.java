/*
 * Builds a bot purely from server-to-client packets: show spawns it for one player, setLocation
 * sends teleports while it is visible, and kill destroys it. The bot starts invisible with no
 * player, so setLocation before show only stores the location. The entity id comes from the
 * caller, while the UUID is random and fixed for the life of the instance.
 */
package nope;

import java.util.List;
import java.util.UUID;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.PacketType.Play.Server;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.PacketContainer;

import org.bukkit.Location;
import org.bukkit.entity.Player;

/** A fake player that exists only in the packets sent to the one player it is shown to. */
final class PacketNpc implements Npc {
    private final int entityId;
    private final UUID uuid = UUID.randomUUID();
    private Location location;
    private Player player;
    private boolean invisible = true;

    PacketNpc(int entityId) {
        this.entityId = entityId;
    }

    public void show(Player p, NpcCallback callback) {
        player = p;
        // The spawn packet carries the coordinates, so setLocation must have run before show.
        setVisible(true, p);
        // The callback runs synchronously right after the spawn packet is sent, before show
        // returns.
        callback.done(this);
    }

    public void setVisible(boolean b, Player p) {
        invisible = !b;
        // true sends a spawn and false a destroy; the invisible flag is set first, so setLocation
        // sees the new state at once.
        send(p, b ? Server.NAMED_ENTITY_SPAWN : Server.ENTITY_DESTROY);
    }

    public void setLocation(Location loc) {
        location = loc;
        if (player != null && !invisible) {
            send(player, Server.ENTITY_TELEPORT);
        }
    }

    public void kill() {
        // The destroy goes to the player that show was given.
        setVisible(false, player);
    }

    public Player getPlayer() {
        return player;
    }

    public boolean isInvisible() {
        return invisible;
    }

    public int getEntityId() {
        return entityId;
    }

    public UUID getUUID() {
        return uuid;
    }

    public String getName() {
        // The 36-character UUID text is cut to its first 16 characters, the length limit of a
        // Minecraft player name, e.g. xxxxxxxx-xxxx-xx.
        return uuid.toString().substring(0, 16);
    }

    private void send(Player p, PacketType type) {
        PacketContainer packet = ProtocolLibrary.getProtocolManager().createPacket(type);
        // A destroy carries only the id, in an int list; spawn and teleport carry the id in the
        // integers and x, y, z in the doubles.
        if (type == Server.ENTITY_DESTROY) {
            packet.getIntLists().write(0, List.of(entityId));
        } else {
            packet.getIntegers().write(0, entityId);
            packet.getDoubles().write(0, location.getX()).write(1, location.getY()).write(2, location.getZ());
        }
        // Only the spawn packet gets the UUID.
        if (type == Server.NAMED_ENTITY_SPAWN) {
            packet.getUUIDs().write(0, uuid);
        }
        ProtocolLibrary.getProtocolManager().sendServerPacket(p, packet);
    }
}
