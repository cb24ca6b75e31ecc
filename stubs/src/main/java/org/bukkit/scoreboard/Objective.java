// Stand-in for the Bukkit API's Objective: one score per player, 0 until set.
package org.bukkit.scoreboard;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

/**
 * A class here that never throws, unlike Bukkit's Objective interface, whose methods throw once it
 * is unregistered.
 */
public class Objective {

	final Map<String, Integer> scores = new HashMap<String, Integer>();
	private final Scoreboard scoreboard;
	private String displayName;
	private DisplaySlot slot;

	Objective(Scoreboard scoreboard, String name) {
		this.scoreboard = scoreboard;
		this.displayName = name;
	}

	public Score getScore(Player player) {
		return new Score(this, player.getName());
	}

	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	public DisplaySlot getDisplaySlot() {
		return slot;
	}

	public void setDisplaySlot(DisplaySlot newSlot) {
		slot = newSlot;
	}
}
