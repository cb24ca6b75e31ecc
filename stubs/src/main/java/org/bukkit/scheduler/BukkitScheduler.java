// Stand-in for the Bukkit scheduler: a delayed task runs once the server has advanced that many ticks. There is
// no thread; advance is the console's wait.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

	private record Task(long due, Runnable work) {
	}

	private final List<Task> waiting = new ArrayList<Task>();
	private long now;
	private int scheduled;

	public int scheduleSyncDelayedTask(Plugin plugin, Runnable work, long delay) {
		waiting.add(new Task(now + delay, work));
		return ++scheduled;
	}

	/** Advances the clock tick by tick, running each task when its tick comes, in the order they were scheduled. */
	public void advance(long ticks) {
		for (long tick = 0; tick < ticks; tick++) {
			now++;
			List<Task> due = new ArrayList<Task>();
			for (Task task : waiting) {
				if (task.due() <= now) {
					due.add(task);
				}
			}
			waiting.removeAll(due);
			due.forEach(task -> task.work().run());
		}
	}
}
