package nope;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public interface Npc {

    /**
     * Each showing needs both a target Player and an NpcCallback.
     */
    public void show(Player p,
                     NpcCallback callback);

    /**
     * Takes a Player argument, so visibility can be set for each viewer.
     */
    public void setVisible(boolean b,
                           Player p);

    public void setLocation(Location loc);

    public void kill();

    public Player getPlayer();

    public boolean isInvisible();

    public int getEntityId();

    public UUID getUUID();

    public String getName();

}
