// Stand-in for the Bukkit API's EntityDamageEvent: an entity is hurt, for a cause.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntityDamageEvent extends Event {

	public enum DamageCause {
		CONTACT, FALL
	}

	private final Entity entity;
	private final DamageCause cause;

	public EntityDamageEvent(Entity entity, DamageCause cause) {
		this.entity = entity;
		this.cause = cause;
	}

	public Entity getEntity() {
		return entity;
	}

	public DamageCause getCause() {
		return cause;
	}
}
