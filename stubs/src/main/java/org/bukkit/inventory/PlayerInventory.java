// Stand-in for the Bukkit API's PlayerInventory: 36 slots (slot 0 is the hand) and 4 armour slots, which
// getArmorContents and setArmorContents list as helmet, chestplate, leggings, boots, the order the plug-ins use.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.HashMap;

public class PlayerInventory {

	private final ItemStack[] contents = new ItemStack[36];
	private final ItemStack[] armour = new ItemStack[4];

	/** A copy of the 36 slots, null where a slot is empty. */
	public ItemStack[] getContents() {
		return contents.clone();
	}

	public ItemStack getItem(int slot) {
		return contents[slot];
	}

	public void setItem(int slot, ItemStack item) {
		contents[slot] = item;
	}

	/** Empties the 36 slots; the armour stays. */
	public void clear() {
		Arrays.fill(contents, null);
	}

	/** Puts each item in the first free slot; answers what did not fit, by its index in the arguments. */
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
		for (int i = 0; i < items.length; i++) {
			int free = 0;
			while (free < contents.length && contents[free] != null) {
				free++;
			}
			if (free == contents.length) {
				left.put(i, items[i]);
			} else {
				contents[free] = items[i];
			}
		}
		return left;
	}

	public ItemStack getHelmet() {
		return armour[0];
	}

	public void setHelmet(ItemStack item) {
		armour[0] = item;
	}

	public ItemStack getChestplate() {
		return armour[1];
	}

	public void setChestplate(ItemStack item) {
		armour[1] = item;
	}

	public ItemStack getLeggings() {
		return armour[2];
	}

	public void setLeggings(ItemStack item) {
		armour[2] = item;
	}

	public ItemStack getBoots() {
		return armour[3];
	}

	public void setBoots(ItemStack item) {
		armour[3] = item;
	}

	public ItemStack[] getArmorContents() {
		return armour.clone();
	}

	public void setArmorContents(ItemStack[] items) {
		System.arraycopy(items, 0, armour, 0, armour.length);
	}
}
