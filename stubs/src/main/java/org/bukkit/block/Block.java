// Stand-in for a Bukkit block: a position in a world whose type the world keeps.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.World;

public class Block {

	private final World world;
	private final int x;
	private final int y;
	private final int z;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Material getType() {
		return world.getType(x, y, z);
	}

	public void setType(Material type) {
		world.setType(x, y, z, type);
	}

	public Block getRelative(BlockFace face) {
		return getRelative(face, 1);
	}

	/** The block distance steps away along the face; a distance of 0 is this block. */
	public Block getRelative(BlockFace face, int distance) {
		return new Block(world, x + face.getModX() * distance, y + face.getModY() * distance,
				z + face.getModZ() * distance);
	}

	/** A Sign for a WALL_SIGN or SIGN_POST block, else a plain BlockState. */
	public BlockState getState() {
		if (getType() == Material.WALL_SIGN || getType() == Material.SIGN_POST) {
			return new Sign(world.getSignLines(x, y, z));
		}
		return new BlockState();
	}
}
