// Stand-in for the Bukkit API's Event. In this stand-in every event can be cancelled, and the server reads
// isCancelled() after its handlers ran.
package org.bukkit.event;

public abstract class Event {

	public enum Result {
		DENY, DEFAULT, ALLOW
	}

	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
