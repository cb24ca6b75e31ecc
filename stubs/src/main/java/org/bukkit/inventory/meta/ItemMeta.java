// Stand-in for the Bukkit API's ItemMeta: an item's display name and lore.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;

/**
 * A concrete class here, unlike Bukkit, whose ItemMeta is an interface.
 */
public class ItemMeta {

	private String displayName;
	private List<String> lore;

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	public List<String> getLore() {
		return lore == null ? null : new ArrayList<String>(lore);
	}

	public void setLore(List<String> lines) {
		lore = lines == null ? null : new ArrayList<String>(lines);
	}

	public ItemMeta copy() {
		ItemMeta copy = new ItemMeta();
		copy.setDisplayName(displayName);
		copy.setLore(lore);
		return copy;
	}

	@Override
	public String toString() {
		return (displayName == null ? "" : " \"" + ChatColor.stripColor(displayName) + "\"")
				+ (lore == null ? "" : " lore " + ChatColor.stripColor(String.join(" / ", lore)));
	}
}
