/*
 * Captures a player's movement state at one moment alongside the live player reference, and runs
 * the configured console commands for a detection. runActions calls ActionHelper.check first, then
 * reads the "actions" string list from the plugin config and dispatches each entry as the console
 * after filling its placeholders.
 */
package nope;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class PlayerSnapshot {
    
    public Location location;
    public boolean sneaking;
    public boolean sprinting;
    public boolean onGround;
    
    public boolean isFlying;
    
    public Player player;
    
    /**
     * Leaves location and player null and every flag false until fields are set directly.
     */
    public PlayerSnapshot() {}
        
    public static void runActions(ActionContext info) {
    	ActionHelper.check(info);
        List<String> actions = Main.getPlugin().getConfig().getStringList("actions");
        for (String actionCommand : actions) {
            // Ampersands become section signs after player and hack names are inserted but before
            // the tag, so an ampersand in a name is converted while one in Tags.TAG stays.
            Bukkit.dispatchCommand(Bukkit.getConsoleSender(), 
                    actionCommand
                    .replaceAll("<player>", info.playerName)
                    .replaceAll("<hack>", info.hackName)
                    .replaceAll("&", "§")
                    .replaceAll("<tag>", Tags.TAG));
        }		
	}

	/**
	 * Keeps the live player reference and fixes its location, sneaking, sprinting, ground and flying state.
	 */
	public PlayerSnapshot(Player toCopy) {
        player = toCopy;
        location = toCopy.getLocation();
        sneaking = toCopy.isSneaking();
        sprinting = toCopy.isSprinting();
        onGround = toCopy.isOnGround();
        isFlying = toCopy.isFlying();
    }
    
    
}
