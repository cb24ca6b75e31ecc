// Stand-in for the Bukkit API's PlayerToggleFlightEvent: a player starts or stops flying.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerToggleFlightEvent extends PlayerEvent {

	private final boolean flying;

	public PlayerToggleFlightEvent(Player player, boolean flying) {
		super(player);
		this.flying = flying;
	}

	/** Whether the player is starting to fly. */
	public boolean isFlying() {
		return flying;
	}
}
