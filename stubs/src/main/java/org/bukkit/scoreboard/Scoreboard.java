// Stand-in for the Bukkit API's Scoreboard: its objectives and the players' scores on them.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.entity.Player;

public class Scoreboard {

	private final List<Objective> objectives = new ArrayList<Objective>();

	public Objective registerNewObjective(String name, String criteria) {
		Objective objective = new Objective(this, name);
		objectives.add(objective);
		return objective;
	}

	/** The names of the players that have a score on this board. */
	public Set<String> getPlayers() {
		Set<String> names = new LinkedHashSet<String>();
		for (Objective objective : objectives) {
			names.addAll(objective.scores.keySet());
		}
		return names;
	}

	/** Drops the player's scores from every objective of this board. */
	public void resetScores(Player player) {
		for (Objective objective : objectives) {
			objective.scores.remove(player.getName());
		}
	}

	/** The objective shown in the slot, or null. */
	public Objective getObjective(DisplaySlot slot) {
		for (Objective objective : objectives) {
			if (objective.getDisplaySlot() == slot) {
				return objective;
			}
		}
		return null;
	}
}
