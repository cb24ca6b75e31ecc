// Stand-in for the Bukkit API's ItemStack: a material, an amount and, once set, a display name and lore.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	private final Material type;
	private final int amount;
	private ItemMeta meta = new ItemMeta();

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	/** A copy: changing it changes nothing until it is given to setItemMeta. */
	public ItemMeta getItemMeta() {
		return meta.copy();
	}

	public boolean setItemMeta(ItemMeta newMeta) {
		meta = newMeta.copy();
		return true;
	}

	@Override
	public String toString() {
		return type + " x" + amount + meta;
	}
}
