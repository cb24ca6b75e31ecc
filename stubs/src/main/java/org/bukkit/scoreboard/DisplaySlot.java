// Stand-in for the Bukkit API's DisplaySlot: where a board's objective shows.
package org.bukkit.scoreboard;

public enum DisplaySlot {
	SIDEBAR
}
