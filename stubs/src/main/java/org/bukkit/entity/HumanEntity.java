// Stand-in for the Bukkit API's HumanEntity: an entity with a name.
package org.bukkit.entity;

public abstract class HumanEntity extends Entity {

	private final String name;

	protected HumanEntity(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
