// Stand-in for the Bukkit API's InventoryClickEvent: a click on a slot of the player's inventory. A result of
// DENY is what cancels it.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {

	private final HumanEntity whoClicked;
	private final ItemStack currentItem;
	private Result result = Result.DEFAULT;

	public InventoryClickEvent(HumanEntity whoClicked, ItemStack currentItem) {
		this.whoClicked = whoClicked;
		this.currentItem = currentItem;
	}

	public HumanEntity getWhoClicked() {
		return whoClicked;
	}

	/** The item in the clicked slot, or null for an empty one. */
	public ItemStack getCurrentItem() {
		return currentItem;
	}

	public void setResult(Result newResult) {
		result = newResult;
	}

	@Override
	public boolean isCancelled() {
		return result == Result.DENY;
	}

	@Override
	public void setCancelled(boolean cancel) {
		result = cancel ? Result.DENY : Result.DEFAULT;
	}
}
