// Stand-in for a Bukkit player: the state the plug-ins read and change. What the server does to the player
// (messages, teleports, velocity, flight changes, sounds, hide and show) is reported through Server.log.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.util.Vector;

public class Player extends HumanEntity implements CommandSender {

	private final Server server;
	private final boolean op;
	private final Set<String> permissions = new HashSet<String>();
	private final Set<Player> hidden = new HashSet<Player>();
	private final PlayerInventory inventory = new PlayerInventory();
	private GameMode gameMode = GameMode.SURVIVAL;
	private Location location;
	private int teleports;
	private boolean allowFlight;
	private boolean flying;
	private Vector velocity = new Vector(0, 0, 0);
	private Scoreboard scoreboard;

	public Player(Server server, String name, boolean op, Location location) {
		super(name);
		this.server = server;
		this.op = op;
		this.location = location;
		this.scoreboard = server.getScoreboardManager().getMainScoreboard();
	}

	public void sendMessage(String message) {
		server.log("[" + getName() + "] " + ChatColor.stripColor(message));
	}

	public boolean isOp() {
		return op;
	}

	/** An op has every permission; anyone else the ones granted by name. */
	public boolean hasPermission(String name) {
		return op || permissions.contains(name);
	}

	public void addPermission(String name) {
		permissions.add(name);
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	/** A copy: changing it does not move the player. */
	public Location getLocation() {
		return location.copy();
	}

	public World getWorld() {
		return location.getWorld();
	}

	public boolean teleport(Location target) {
		if (target.getWorld() == null) {
			throw new IllegalArgumentException("location.world");
		}
		location = target.copy();
		teleports++;
		server.log(getName() + " teleported to " + target);
		return true;
	}

	/** How often the player was teleported, so that a move can tell whether a handler teleported. */
	public int getTeleportCount() {
		return teleports;
	}

	/** Where a move that went through leaves the player. */
	public void setLocation(Location target) {
		location = target.copy();
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	/** Taking flight away also ends a flight in progress. */
	public void setAllowFlight(boolean allow) {
		if (allow != allowFlight) {
			server.log(getName() + " allowFlight " + allow);
		}
		allowFlight = allow;
		if (!allow) {
			setFlying(false);
		}
	}

	public boolean isFlying() {
		return flying;
	}

	public void setFlying(boolean value) {
		if (value != flying) {
			server.log(getName() + " flying " + value);
		}
		flying = value;
	}

	public Vector getVelocity() {
		return velocity;
	}

	public void setVelocity(Vector value) {
		velocity = new Vector(value.getX(), value.getY(), value.getZ());
		server.log(getName() + " velocity " + velocity);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	/** The item in slot 0, or AIR when that slot is empty. */
	public ItemStack getItemInHand() {
		ItemStack held = inventory.getItem(0);
		return held == null ? new ItemStack(Material.AIR) : held;
	}

	public void updateInventory() {
	}

	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	public void setScoreboard(Scoreboard board) {
		scoreboard = board;
	}

	public void hidePlayer(Player other) {
		hidden.add(other);
		server.log(getName() + " can no longer see " + other.getName());
	}

	public void showPlayer(Player other) {
		hidden.remove(other);
		server.log(getName() + " can see " + other.getName() + " again");
	}

	public boolean canSee(Player other) {
		return !hidden.contains(other);
	}

	public void playSound(Location where, Sound sound, float volume, float pitch) {
		server.log(getName() + " hears " + sound);
	}

	/** Types the text: a command when it starts with "/". */
	public void chat(String text) {
		server.chat(this, text);
	}
}
