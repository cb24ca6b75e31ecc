// Stand-in for a Bukkit world: a name and the blocks that were set; every other block is AIR.
package org.bukkit;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;

public class World {

	private final String name;
	private final Map<List<Integer>, Material> types = new HashMap<List<Integer>, Material>();
	private final Map<List<Integer>, String[]> signLines = new HashMap<List<Integer>, String[]>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Block getBlockAt(int x, int y, int z) {
		return new Block(this, x, y, z);
	}

	public Material getType(int x, int y, int z) {
		return types.getOrDefault(List.of(x, y, z), Material.AIR);
	}

	public void setType(int x, int y, int z, Material type) {
		types.put(List.of(x, y, z), type);
		signLines.remove(List.of(x, y, z));
	}

	/** The four lines of the sign at x, y, z, kept for as long as the block stays what it is. */
	public String[] getSignLines(int x, int y, int z) {
		return signLines.computeIfAbsent(List.of(x, y, z), key -> new String[] { "", "", "", "" });
	}
}
