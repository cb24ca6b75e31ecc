// Stand-in for the Bukkit server: not a Minecraft server, only what the two plug-ins rely on. It holds one world
// named "world", the online players, the plug-ins it loads (from a jar, or from the class path in tests), their
// events and commands, the scheduler and the scoreboards. The actions that a player or the world takes (the
// console's verbs) are its methods, and every line it reports goes to one output.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

import com.mewin.WGRegionEvents.WGRegionEventsPlugin;
import com.mewin.WGRegionEvents.events.RegionEnterEvent;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import net.milkbowl.vault.Vault;

public class Server {

	private final File folder;
	private final Consumer<String> out;
	private final World world = new World("world");
	private final List<Player> players = new ArrayList<Player>();
	private final PluginManager pluginManager = new PluginManager(this::log);
	private final ServicesManager servicesManager = new ServicesManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final ScoreboardManager scoreboardManager = new ScoreboardManager();

	/** A server whose plug-ins keep their data in folder/plugins/NAME/ and whose report lines go to out. */
	public Server(File folder, Consumer<String> out) {
		this.folder = folder;
		this.out = out;
		Bukkit.setServer(this);
	}

	/** One line of what the server reports: a message a player receives, or what happens to a player. */
	public void log(String line) {
		out.accept(line);
	}

	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	public Collection<Player> getOnlinePlayers() {
		return Collections.unmodifiableList(new ArrayList<Player>(players));
	}

	public Player getPlayer(String name) {
		for (Player player : players) {
			if (player.getName().equals(name)) {
				return player;
			}
		}
		return null;
	}

	public int broadcastMessage(String message) {
		for (Player player : getOnlinePlayers()) {
			player.sendMessage(message);
		}
		return players.size();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ServicesManager getServicesManager() {
		return servicesManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public ScoreboardManager getScoreboardManager() {
		return scoreboardManager;
	}

	/** Enables the stand-in WorldGuard, WGRegionEvents and Vault, as a server with those plug-ins starts. */
	public void startHost() {
		enable(new WorldGuardPlugin(), new PluginDescriptionFile("WorldGuard", WorldGuardPlugin.class), name -> null);
		enable(new WGRegionEventsPlugin(), new PluginDescriptionFile("WGRegionEvents", WGRegionEventsPlugin.class),
				name -> null);
		enable(new Vault(), new PluginDescriptionFile("Vault", Vault.class), name -> null);
	}

	/** Loads and enables the plug-in in the jar, through a class loader of its own whose parent holds the host. */
	public JavaPlugin load(File jar) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, Server.class.getClassLoader());
		return load(loader, loader::findResource);
	}

	/** Loads and enables the plug-in whose plugin.yml is on the class path, as the tests do. */
	public JavaPlugin loadFromClassPath() throws Exception {
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		return load(loader, loader::getResource);
	}

	private JavaPlugin load(ClassLoader loader, Function<String, URL> resources) throws Exception {
		URL yml = resources.apply("plugin.yml");
		if (yml == null) {
			throw new IllegalArgumentException("no plugin.yml");
		}
		PluginDescriptionFile description;
		try (InputStream in = yml.openStream()) {
			description = new PluginDescriptionFile(in);
		}
		for (String dependency : description.getDepend()) {
			if (pluginManager.getPlugin(dependency) == null) {
				throw new IllegalStateException(description.getName() + " depends on " + dependency + ", which is not loaded");
			}
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).getDeclaredConstructor()
				.newInstance();
		enable(plugin, description, resources);
		return plugin;
	}

	private void enable(JavaPlugin plugin, PluginDescriptionFile description, Function<String, URL> resources) {
		plugin.init(this, description, new File(folder, "plugins/" + description.getName()), resources);
		pluginManager.addPlugin(plugin);
		plugin.onEnable();
	}

	/** Disables every plug-in, the last loaded first. */
	public void stop() {
		List<JavaPlugin> plugins = new ArrayList<JavaPlugin>(pluginManager.getPlugins());
		Collections.reverse(plugins);
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
	}

	/** A player joins "world" at 0.5 64 0.5 in survival. */
	public Player join(String name, boolean op) {
		Player player = new Player(this, name, op, new Location(world, 0.5, 64, 0.5));
		players.add(player);
		log(name + " joined");
		return player;
	}

	/** What a player types: a command when it starts with "/", else chat that every player receives. */
	public void chat(Player player, String text) {
		if (!text.startsWith("/")) {
			broadcastMessage("<" + player.getName() + "> " + text);
			return;
		}
		PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, text);
		if (!fire(event, player)) {
			dispatch(player, event.getMessage().substring(1));
		}
	}

	/** Runs a command line (without its "/") through the plug-in that declares its first word in plugin.yml. */
	public void dispatch(CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		String label = words[0];
		for (JavaPlugin plugin : pluginManager.getPlugins()) {
			Command command = plugin.getCommand(label);
			if (command != null) {
				try {
					plugin.onCommand(sender, command, label, Arrays.copyOfRange(words, 1, words.length));
				} catch (Throwable error) {
					Logger.getLogger("Minecraft").log(Level.SEVERE,
							"Unhandled exception executing command '" + label + "' in plugin " + plugin.getName(), error);
					sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
				}
				return;
			}
		}
		sender.sendMessage("Unknown command. Type \"/help\" for help.");
	}

	/** Calls the event's handlers and reports it when they cancelled it; answers whether they did. */
	private boolean fire(Event event, Player player) {
		pluginManager.callEvent(event);
		if (event.isCancelled()) {
			log((event instanceof InventoryClickEvent ? "denied " : "cancelled ") + event.getClass().getSimpleName()
					+ " of " + player.getName());
		}
		return event.isCancelled();
	}

	/** PlayerMoveEvent from where the player is; then the move, unless it was cancelled or a handler teleported. */
	public void move(Player player, double x, double y, double z, float yaw, float pitch) {
		Location to = new Location(world, x, y, z, yaw, pitch);
		int teleports = player.getTeleportCount();
		if (!fire(new PlayerMoveEvent(player, player.getLocation(), to), player)
				&& teleports == player.getTeleportCount()) {
			player.setLocation(to);
		}
	}

	/** A right or left click on the air (block null) or on a block. */
	public void click(Player player, boolean right, Block block) {
		Action action = right ? (block == null ? Action.RIGHT_CLICK_AIR : Action.RIGHT_CLICK_BLOCK)
				: (block == null ? Action.LEFT_CLICK_AIR : Action.LEFT_CLICK_BLOCK);
		fire(new PlayerInteractEvent(player, action, block), player);
	}

	public void damage(Player player, EntityDamageEvent.DamageCause cause) {
		if (!fire(new EntityDamageEvent(player, cause), player)) {
			log(player.getName() + " takes " + cause + " damage");
		}
	}

	public void place(Player player, Block block, Material type) {
		if (!fire(new BlockPlaceEvent(player, block), player)) {
			block.setType(type);
		}
	}

	public void breakBlock(Player player, Block block) {
		if (!fire(new BlockBreakEvent(player, block), player)) {
			block.setType(Material.AIR);
		}
	}

	/** The player drops the item in hand (slot 0). */
	public void drop(Player player) {
		ItemStack held = player.getInventory().getItem(0);
		if (held != null && !fire(new PlayerDropItemEvent(player, new Item(held)), player)) {
			player.getInventory().setItem(0, null);
			log(player.getName() + " dropped " + held.getType());
		}
	}

	public void inventoryClick(Player player, int slot) {
		fire(new InventoryClickEvent(player, player.getInventory().getItem(slot)), player);
	}

	public void hunger(Player player) {
		fire(new FoodLevelChangeEvent(player), player);
	}

	/** The player toggles flight; unless cancelled, flying turns the other way. */
	public void toggleFlight(Player player) {
		boolean flying = !player.isFlying();
		if (!fire(new PlayerToggleFlightEvent(player, flying), player)) {
			player.setFlying(flying);
		}
	}

	/** The player enters the WorldGuard region with this id, as WGRegionEvents reports it. */
	public void enterRegion(Player player, String id) {
		fire(new RegionEnterEvent(new ProtectedRegion(id), player), player);
	}

	/** PlayerQuitEvent while the player is still online, then the player is offline. */
	public void quit(Player player) {
		fire(new PlayerQuitEvent(player), player);
		players.remove(player);
		log(player.getName() + " left");
	}

	/** PlayerKickEvent, then the player quits. */
	public void kick(Player player) {
		fire(new PlayerKickEvent(player), player);
		quit(player);
	}
}
