/*
 * Sends a player who quits or is kicked mid-game back to the configured lobby. It also clears
 * their inventory and score, then removes them from the plugin's InGame map. Both handlers run
 * identical steps and act only on names found in that map.
 */
package me.lormerio.FlappyBird;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.scoreboard.Score;

public class QuitGame implements Listener {
	
	/**
	 * Static, so both handlers use the instance given to the most recently constructed listener.
	 */
	public static FlappyBird plugin;
	
	public QuitGame(FlappyBird instance) {
		plugin = instance;
	}
	
	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		if (plugin.InGame.containsKey(p.getName())) {
	        // Lobby must hold at least three comma-separated numbers; "10,64,-5" gives x 10, y 64,
	        // z -5.
	        String[] slobby = plugin.getConfig().getString("Lobby").split(",");
	        // The lobby point is placed in the player's current world, not a configured one.
	        org.bukkit.World w = p.getWorld();
            double x = Double.parseDouble(slobby[0]);
            double y = Double.parseDouble(slobby[1]);
            double z = Double.parseDouble(slobby[2]);
            Location lobby = new Location(w, x, y, z);
            // Pitch and yaw are copied so the player keeps facing the same way after the teleport.
            lobby.setPitch(p.getLocation().getPitch());
            lobby.setYaw(p.getLocation().getYaw());
            p.teleport(lobby);
	        p.getInventory().clear();
			Score score = plugin.score.getScore(p);
			score.getScoreboard().resetScores(p);
			plugin.updateScores(p);
			plugin.updateScore();
			p.setScoreboard(plugin.sb);
	        plugin.InGame.remove(p.getName());
			}
	}
	
	/**
	 * Mirrors the quit handler step for step, so an edit to one must be copied to keep both paths
	 * alike.
	 */
	@EventHandler
	public void onPlayerQuit(PlayerKickEvent e) {
		Player p = e.getPlayer();
		if (plugin.InGame.containsKey(p.getName())) {
	        String[] slobby = plugin.getConfig().getString("Lobby").split(",");
	        org.bukkit.World w = p.getWorld();
            double x = Double.parseDouble(slobby[0]);
            double y = Double.parseDouble(slobby[1]);
            double z = Double.parseDouble(slobby[2]);
            Location lobby = new Location(w, x, y, z);
            lobby.setPitch(p.getLocation().getPitch());
            lobby.setYaw(p.getLocation().getYaw());
            p.teleport(lobby);
	        p.getInventory().clear();
			Score score = plugin.score.getScore(p);
			score.getScoreboard().resetScores(p);
			plugin.updateScores(p);
			plugin.updateScore();
			p.setScoreboard(plugin.sb);
	        plugin.InGame.remove(p.getName());
			}
	}
}
