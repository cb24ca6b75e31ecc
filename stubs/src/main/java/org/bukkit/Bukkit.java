// Stand-in for the Bukkit API's static shortcuts (org.bukkit.Bukkit): they hand on to the one stand-in Server.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {

	private static Server server;

	private Bukkit() {
	}

	public static Server getServer() {
		return server;
	}

	/** A new server replaces the last one, so each test can start its own. */
	public static void setServer(Server newServer) {
		server = newServer;
	}

	public static ScoreboardManager getScoreboardManager() {
		return server.getScoreboardManager();
	}

	public static Collection<Player> getOnlinePlayers() {
		return server.getOnlinePlayers();
	}

	public static World getWorld(String name) {
		return server.getWorld(name);
	}
}
