// Stand-in for the Bukkit API's Material: the materials the plug-ins name, plus STONE to build a course,
// with the old numeric ids that getId gives.
package org.bukkit;

public enum Material {
	AIR(0), STONE(1), GLASS(20), SIGN_POST(63), WALL_SIGN(68), FEATHER(288);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}
}
