// Stand-in for the MCStats statistics client that 002's onEnable starts. There is no statistics server here, so
// start() sends nothing, says so in the server's log and answers false.
package me.lormerio.FlappyBird;

import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public class Metrics {

	private final Plugin plugin;

	public Metrics(Plugin plugin) throws IOException {
		this.plugin = plugin;
	}

	public boolean start() {
		Bukkit.getServer().log("[Metrics] " + plugin.getName() + ": no statistics server here, nothing sent");
		return false;
	}
}
