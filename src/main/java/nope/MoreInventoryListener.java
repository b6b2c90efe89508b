/*
 * Flags players without the bypass permission who walk under their own power while the top
 * inventory of their open view holds any item: the move is cancelled, the view closed and a
 * violation reported.
 */
package nope;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public final class MoreInventoryListener extends FeatureListener {
	public MoreInventoryListener() {
		super(Feature.MORE_INVENTORY);
	}

	@Override
	public final void onPlayerMove(PlayerMoveEvent e) {
		if (Feature.MORE_INVENTORY.isEnabled()) {
			Player p = e.getPlayer();
			if (!p.hasPermission(Feature.MORE_INVENTORY.permission))
				// walking on its own (no velocity) while the open inventory still holds items
				if (p.getVelocity().getX() == 0.0 && p.getVelocity().getZ() == 0.0
						&& (e.getTo().getX() != e.getFrom().getX() || e.getTo().getZ() != e.getFrom().getZ())) {
					InventoryView pInv = p.getOpenInventory();
					// Scans slots in order; null and AIR slots both count as empty.
					for (int i = 0; i < pInv.getTopInventory().getContents().length; i++) {
						ItemStack item = pInv.getTopInventory().getContents()[i];
						if (item != null && item.getType() != Material.AIR) {
							e.setCancelled(true);
							p.closeInventory();
							ViolationHandler
									.handle(new Violation(Feature.MORE_INVENTORY,
											p.getName(), -1, Feature.MORE_INVENTORY.aliases[0], 1.0F,
											3));
							// Stops at the first occupied slot so one move raises only one
							// violation.
							break;
						}
					}
				}
		}
	}
}
