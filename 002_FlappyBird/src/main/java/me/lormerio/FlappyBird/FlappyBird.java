/*
 * Runs a Flappy Bird minigame on a Bukkit server across seven numbered maps, driven by the /flappy
 * command handled here and by listener objects that are built at enable time with this plugin
 * instance. Arena positions live in Location.yml, player-facing texts in Message.yml and scores in
 * PlayerScore.yml, each loaded lazily through its own getter. Joining a map records the player's
 * name in InGame and in that map's name set, stores and clears their inventory and armour,
 * teleports them, hands over a feather and shows the map's sidebar. Leaving reverses those steps,
 * and disabling the plugin forces a leave for everyone still playing.
 */
package me.lormerio.FlappyBird;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;
import org.bukkit.util.Vector;

/**
 * Plugin entry point, also registered as its own Listener type; all game state sits in its fields,
 * which are public so any code holding this plugin reference can reach them.
 */
public class FlappyBird extends JavaPlugin implements Listener {

	/**
	 * Shared server logger named Minecraft, used only for the enable and disable banners; save
	 * failures go to getLogger() instead.
	 */
	public final Logger logger = Logger.getLogger("Minecraft");
	/**
	 * Player name to a marker value; a present key means the player is in some map. Values put
	 * here are always "a", so only the keys carry meaning.
	 */
	public Map<String, String> InGame = new HashMap<String, String>();
	/**
	 * Names of players on map 1; map2 to map7 below do the same for their maps. Each size is
	 * checked against 16 on join, and leave removes the name from all seven.
	 */
	public Map<String, String> map1 = new HashMap<String, String>();
	public Map<String, String> map2 = new HashMap<String, String>();
	public Map<String, String> map3 = new HashMap<String, String>();
	public Map<String, String> map4 = new HashMap<String, String>();
	public Map<String, String> map5 = new HashMap<String, String>();
	public Map<String, String> map6 = new HashMap<String, String>();
	public Map<String, String> map7 = new HashMap<String, String>();
	/**
	 * Names of players who switched score messages off: a present key means off, as set by the
	 * scoremsg toggle.
	 */
	public Map<String, String> scoremsg = new HashMap<String, String>();
	/**
	 * Inventory contents taken on join, keyed by player name, and handed back stack by stack on
	 * leave.
	 */
	public HashMap<String, ItemStack[]> items = new HashMap<String, ItemStack[]>();
	/**
	 * Four armour pieces taken on join in the order helmet, chestplate, leggings, boots; any slot
	 * may hold null when nothing was worn there.
	 */
	public HashMap<String, ItemStack[]> armor = new HashMap<String, ItemStack[]>();
	/**
	 * World name of each map's spawn, re-read from Location.yml at the start of every onCommand
	 * call; null while the key is absent.
	 */
	public static String Map1world;
	public static String Map2world;
	public static String Map3world;
	public static String Map4world;
	public static String Map5world;
	public static String Map6world;
	public static String Map7world;
	/**
	 * World name of the lobby, refreshed from Lobby.World in the same way and used by leave and
	 * lobby.
	 */
	public static String Lworld;
	/**
	 * Economy taken from Vault's service registry by setupEconomy; stays null when Vault or a
	 * registered economy provider is not present.
	 */
	public static Economy econ = null;
	/**
	 * Parsed PlayerScore.yml, null until getCustomConfig loads it; customConfigFile is its
	 * location inside the data folder.
	 */
	private FileConfiguration PlayerScore = null;
	File customConfigFile = null;
	/**
	 * Parsed Message.yml with customConfigFilea as its file; supplies the join, full-map,
	 * cannot-join and feather texts.
	 */
	private FileConfiguration Message = null;
	File customConfigFilea = null;
	/**
	 * Parsed Location.yml with customConfigFileb as its file; holds the Lobby and Map1 to Map7
	 * sections, each with x, y, z, World and look.
	 */
	private FileConfiguration Location = null;
	File customConfigFileb = null;
	/**
	 * Server scoreboard manager captured in onEnable; also builds the empty board a player is
	 * given on leave.
	 */
	public ScoreboardManager manager;
	/**
	 * One board per map, b1 for map 1 through b7 for map 7, made in onEnable; every player on a
	 * map gets the same board, so they all see one shared sidebar.
	 */
	public Scoreboard b1;
	public Scoreboard b2;
	public Scoreboard b3;
	public Scoreboard b4;
	public Scoreboard b5;
	public Scoreboard b6;
	public Scoreboard b7;
	/**
	 * Dummy objectives S1 to S7 on boards b1 to b7; dummy means only code changes their values.
	 * Each join puts the objective in the sidebar slot with a gold title.
	 */
	public Objective s1;
	public Objective s2;
	public Objective s3;
	public Objective s4;
	public Objective s5;
	public Objective s6;
	public Objective s7;

	/**
	 * Called by Bukkit when the plugin is disabled; the existing loop sends every player still in
	 * a game through the leave path before the banner is logged.
	 */
	@Override
	public void onDisable() {

		// Per-player state in the maps is not written anywhere, so each player still in a game
		// leaves it first, as with /flappy leave, and gets the kept items and armour back.
		for (Player p : Bukkit.getOnlinePlayers()) {
			if (InGame.containsKey(p.getName())) {
				// Passes the label flappy so the label test in onCommand matches, plus the single
				// argument leave, so each player gets the same teleport, scoreboard reset and item
				// return as a typed command.
				onCommand(p, getCommand("flappy"), "flappy", new String[] { "leave" });
			}
		}
		// Name and version come from plugin.yml through the description object.
		PluginDescriptionFile pdfFile = this.getDescription();
		this.logger.info(pdfFile.getName() + "Version " + pdfFile.getVersion()
				+ " Has Been Disabled!");

	}

	/**
	 * Start-up order: listeners are registered, the bundled YAML files are copied into the data
	 * folder before anything reads them, then the seven boards and objectives are built, and
	 * economy lookup runs last.
	 */
	@Override
	public void onEnable() {
		try {
			Metrics metrics = new Metrics(this);
			metrics.start();
		} catch (IOException e) {
			// Metrics are optional; ignore failures
		}
		PluginDescriptionFile pdfFile = this.getDescription();
		this.logger.info(pdfFile.getName() + "Version " + pdfFile.getVersion()
				+ " Has Been Enabled!");
		PluginManager pm = this.getServer().getPluginManager();
		// Each listener is constructed with this plugin instance, which gives it access to the
		// public state fields above.
		pm.registerEvents(new MyPlayerListener(this), this);
		pm.registerEvents(new RegionEnter(this), this);
		pm.registerEvents(new MoveEvent(this), this);
		pm.registerEvents(new Jump(this), this);
		pm.registerEvents(new JoinSings(this), this);
		pm.registerEvents(new QuitGame(this), this);
		// Copies config.yml, Message.yml, Location.yml and PlayerScore.yml out of the jar only
		// when the file is missing, so edits made by an admin survive restarts.
		saveDefaultConfig();
		saveDefaultConfiga();
		saveDefaultConfigb();
		saveDefaultConfigc();
		// The boards are created once here and kept for the plugin's life; onCommand uses them, so
		// it relies on onEnable having run first.
		manager = Bukkit.getScoreboardManager();
		b1 = manager.getNewScoreboard();
		b2 = manager.getNewScoreboard();
		b3 = manager.getNewScoreboard();
		b4 = manager.getNewScoreboard();
		b5 = manager.getNewScoreboard();
		b6 = manager.getNewScoreboard();
		b7 = manager.getNewScoreboard();
		// Each board gets one objective with the dummy criterion, named S1 to S7 after its board.
		s1 = b1.registerNewObjective("S1", "dummy");
		s2 = b2.registerNewObjective("S2", "dummy");
		s3 = b3.registerNewObjective("S3", "dummy");
		s4 = b4.registerNewObjective("S4", "dummy");
		s5 = b5.registerNewObjective("S5", "dummy");
		s6 = b6.registerNewObjective("S6", "dummy");
		s7 = b7.registerNewObjective("S7", "dummy");
		// Adds an in-memory default for the Player path of the scores config; Bukkit only writes
		// defaults to disk when copyDefaults is turned on.
		getCustomConfig().addDefault("Player", "");
		// Repeats the copy-if-missing check for PlayerScore.yml; with the file already present it
		// changes nothing.
		saveDefaultConfigc();
		// A false result leaves econ null; as this is the last step, the return skips nothing and
		// the plugin stays enabled either way.
		if (!setupEconomy()) {
			return;
		}

	}

	/**
	 * Loads PlayerScore.yml from the data folder, building the File on first use. A missing file
	 * gives an empty config rather than an error.
	 */
	public void reloadCustomConfig() {
		if (customConfigFile == null) {
			customConfigFile = new File(getDataFolder(), "PlayerScore.yml");
		}
		PlayerScore = YamlConfiguration.loadConfiguration(customConfigFile);

		// Look for defaults in the jar
		InputStream defConfigStream = this.getResource("PlayerScore.yml");
		if (defConfigStream != null) {
			YamlConfiguration defConfig = YamlConfiguration
					.loadConfiguration(defConfigStream);
			// Defaults only fill gaps on reads: getInt and getString fall back to them when a key
			// is absent from the loaded file.
			PlayerScore.setDefaults(defConfig);
		}
	}

	/**
	 * Lazy accessor: the first call loads the file, later calls return the same object, so changes
	 * made through it stay in memory until saveCustomConfig writes them.
	 */
	public FileConfiguration getCustomConfig() {
		if (PlayerScore == null) {
			reloadCustomConfig();
		}
		return PlayerScore;
	}

	/**
	 * Writes the in-memory scores to disk. Returns without writing if the config was never loaded
	 * or its file never set, and logs an IOException at SEVERE without rethrowing, so callers
	 * cannot see that a save failed.
	 */
	public void saveCustomConfig() {
		if (PlayerScore == null || customConfigFile == null) {
			return;
		}
		try {
			getCustomConfig().save(customConfigFile);
		} catch (IOException ex) {
			this.getLogger().log(Level.SEVERE,
					"Could not save config to " + customConfigFile, ex);
		}
	}

	/**
	 * Copies the bundled PlayerScore.yml into the data folder only when no file exists; replace
	 * false keeps any existing file untouched.
	 */
	public void saveDefaultConfigc() {
		if (customConfigFile == null) {
			customConfigFile = new File(getDataFolder(), "PlayerScore.yml");
		}
		if (!customConfigFile.exists()) {
			this.saveResource("PlayerScore.yml", false);
		}
	}

	/**
	 * Same load-then-attach-defaults sequence as reloadCustomConfig, for Message.yml.
	 */
	public void reloadCustomConfiga() {
		if (customConfigFilea == null) {
			customConfigFilea = new File(getDataFolder(), "Message.yml");
		}
		Message = YamlConfiguration.loadConfiguration(customConfigFilea);

		// Look for defaults in the jar
		InputStream defConfigStream = this.getResource("Message.yml");
		if (defConfigStream != null) {
			YamlConfiguration defConfig = YamlConfiguration
					.loadConfiguration(defConfigStream);
			Message.setDefaults(defConfig);
		}
	}

	/**
	 * Lazy accessor for Message.yml; getString on a message key present in neither the file nor
	 * the jar defaults returns null, which string concatenation turns into the text null in chat.
	 */
	public FileConfiguration getCustomConfiga() {
		if (Message == null) {
			reloadCustomConfiga();
		}
		return Message;
	}

	/**
	 * Same guarded save as saveCustomConfig, for Message.yml.
	 */
	public void saveCustomConfiga() {
		if (Message == null || customConfigFilea == null) {
			return;
		}
		try {
			getCustomConfiga().save(customConfigFilea);
		} catch (IOException ex) {
			this.getLogger().log(Level.SEVERE,
					"Could not save config to " + customConfigFilea, ex);
		}
	}

	/**
	 * Copy-if-missing for Message.yml, run from onEnable.
	 */
	public void saveDefaultConfiga() {
		if (customConfigFilea == null) {
			customConfigFilea = new File(getDataFolder(), "Message.yml");
		}
		if (!customConfigFilea.exists()) {
			this.saveResource("Message.yml", false);
		}
	}

	/**
	 * Load-then-attach-defaults for Location.yml, whose sections hold the lobby and the spawn
	 * points.
	 */
	public void reloadCustomConfigb() {
		if (customConfigFileb == null) {
			customConfigFileb = new File(getDataFolder(), "Location.yml");
		}
		Location = YamlConfiguration.loadConfiguration(customConfigFileb);

		// Look for defaults in the jar
		InputStream defConfigStream = this.getResource("Location.yml");
		if (defConfigStream != null) {
			YamlConfiguration defConfig = YamlConfiguration
					.loadConfiguration(defConfigStream);
			Location.setDefaults(defConfig);
		}
	}

	/**
	 * Lazy accessor for Location.yml, used by every join, leave, lobby and set command; the set
	 * commands write into this object before saveCustomConfigb persists it.
	 */
	public FileConfiguration getCustomConfigb() {
		if (Location == null) {
			reloadCustomConfigb();
		}
		return Location;
	}

	/**
	 * Persists Location.yml after setlobby or setspawn; a write failure is only logged, so the
	 * position lasts in memory for this run but not past a restart.
	 */
	public void saveCustomConfigb() {
		if (Location == null || customConfigFileb == null) {
			return;
		}
		try {
			getCustomConfigb().save(customConfigFileb);
		} catch (IOException ex) {
			this.getLogger().log(Level.SEVERE,
					"Could not save config to " + customConfigFileb, ex);
		}
	}

	/**
	 * Copy-if-missing for Location.yml.
	 */
	public void saveDefaultConfigb() {
		if (customConfigFileb == null) {
			customConfigFileb = new File(getDataFolder(), "Location.yml");
		}
		if (!customConfigFileb.exists()) {
			this.saveResource("Location.yml", false);
		}
	}

	/**
	 * Checks for the Vault plugin, then asks the services manager for an Economy registration.
	 * Returns false at the first missing piece and true only when a provider object was obtained
	 * and stored in econ.
	 */
	private boolean setupEconomy() {
		if (getServer().getPluginManager().getPlugin("Vault") == null) {
			return false;
		}
		RegisteredServiceProvider<Economy> rsp = getServer()
				.getServicesManager().getRegistration(Economy.class);
		// rsp is null when Vault is loaded but no economy plugin has registered a provider.
		if (rsp == null) {
			return false;
		}
		econ = rsp.getProvider();
		return econ != null;
	}

	/**
	 * Handles /flappy, dispatching on argument count: none prints help, one covers leave, lobby,
	 * scoremsg, setspawn and setlobby, two cover play, setspawn, highscore and topscore per map.
	 * The subcommand tests are plain ifs, but their names differ, so at most one matches per call.
	 */
	public boolean onCommand(CommandSender sender, Command cmd,
			String commandLabel, String[] args) {
		// Only a player can run this handler; any other sender is told so.
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.YELLOW + "FlappyBird"
					+ ChatColor.DARK_AQUA + "] " + ChatColor.RED + "Only a player can use /flappy!");
			return true;
		}
		// The cast cannot fail, because every non-player sender returned above.
		Player p = (Player) sender;
		// World names are re-read on every call, so a setlobby or setspawn takes effect for the
		// next command without a reload.
		Lworld = getCustomConfigb().getString("Lobby.World");
		Map1world = getCustomConfigb().getString("Map1.World");
		Map2world = getCustomConfigb().getString("Map2.World");
		Map3world = getCustomConfigb().getString("Map3.World");
		Map4world = getCustomConfigb().getString("Map4.World");
		Map5world = getCustomConfigb().getString("Map5.World");
		Map6world = getCustomConfigb().getString("Map6.World");
		Map7world = getCustomConfigb().getString("Map7.World");
		// Compares the label the player typed; onDisable passes flappy directly.
		if (commandLabel.equalsIgnoreCase("flappy")) {
			// Help screen; ops additionally see setup commands and the line layouts for join and
			// leave signs.
			if (args.length == 0) {
				p.sendMessage(ChatColor.YELLOW + "-- FlappyBird --");
				p.sendMessage(ChatColor.YELLOW + "Made by exampleauthor");
				// The help names map1 to map5, while the branches below also accept map6 and map7.
				p.sendMessage(ChatColor.GOLD
						+ "/flappy play <map1 | map2 | map3 | map4 | map5>");
				p.sendMessage(ChatColor.AQUA
						+ "Start playing flappybird e.g: /flappy play map1");
				p.sendMessage(ChatColor.GOLD + "/flappy leave");
				p.sendMessage(ChatColor.AQUA + "Stop playing flappybird");
				p.sendMessage(ChatColor.GOLD + "/flappy scoremsg");
				p.sendMessage(ChatColor.AQUA + "Toggle on/off score message");
				p.sendMessage(ChatColor.GOLD
						+ "/flappy highscore <map1 | map2 | map3 | map4 | map5>");
				p.sendMessage(ChatColor.AQUA + "Check your highscore");
				p.sendMessage(ChatColor.GOLD
						+ "/flappy topscore <map1 | map2 | map3 | map4 | map5>");
				p.sendMessage(ChatColor.AQUA + "Check the top 5 players");
				// The setup section is gated on isOp rather than on a permission node.
				if (p.isOp()) {
					p.sendMessage(ChatColor.BLUE + "-- Op Commands --");
					p.sendMessage(ChatColor.GOLD + "/flappy setlobby"
							+ ChatColor.AQUA + " -Set the lobby");
					p.sendMessage(ChatColor.GOLD + "/flappy setspawn"
							+ ChatColor.AQUA + " -Set the spawnpoint");
					p.sendMessage(ChatColor.BLUE + "--- Make Join Sign ---");
					p.sendMessage(ChatColor.GOLD + "FirstLine:" + ChatColor.AQUA
							+ " [FlappyBird]");
					p.sendMessage(ChatColor.GOLD + "SecondLine:"
							+ ChatColor.AQUA + " Click To Play");
					p.sendMessage(ChatColor.GOLD + "ThirdLine:"
							+ ChatColor.AQUA
							+ " Map 1 | Map 2 | Map 3 | Map 4 | Map 5");
					p.sendMessage(ChatColor.BLUE + "--- Make Leave Sign ---");
					p.sendMessage(ChatColor.GOLD + "FirstLine:" + ChatColor.AQUA
							+ " [FlappyBird]");
					p.sendMessage(ChatColor.GOLD + "SecondLine:"
							+ ChatColor.AQUA + " Click To Leave");
					p.sendMessage(ChatColor.BLUE + "-----------------------");
					p.sendMessage(ChatColor.RED
							+ "Make sure you add point regions and the finish region! more info"
							+ " at - http://dev.bukkit.org/bukkit-plugins/flappybird/");

				}
			}
			// Single-argument subcommands.
			if (args.length == 1) {
				// leave acts only for a player in InGame; for anyone else nothing happens and the
				// method still returns true.
				if (args[0].equalsIgnoreCase("leave")
						&& InGame.containsKey(p.getName())) {
					// Coordinates were stored as whole block numbers, so getInt reads them back
					// exactly: x stored as 12.0 reads as 12 and the player lands on that block's
					// corner at 12.0.
					double x = getCustomConfigb().getInt("Lobby.x");
					double y = getCustomConfigb().getInt("Lobby.y");
					double z = getCustomConfigb().getInt("Lobby.z");
					// look is the facing vector saved by setlobby; setDirection turns it back into
					// yaw and pitch on the new Location.
					Vector look = getCustomConfigb().getVector("Lobby.look");
					// Bukkit.getWorld resolves the world by the name read from Lobby.World at the
					// top of this call.
					Location lobby = new Location(Bukkit.getWorld(Lworld), x,
							y, z);
					lobby.setDirection(look);
					p.teleport(lobby);
					// Clears the game inventory, which holds the feather, before the saved items
					// are put back.
					p.getInventory().clear();
					p.setAllowFlight(false);
					// Mirrors the hide done on join: when InvisiblePlayers is true in config.yml,
					// every online player is made to see the leaver again.
					if (getConfig().getBoolean("InvisiblePlayers")) {
						for (Player players : Bukkit.getOnlinePlayers()) {
							players.showPlayer(p);
						}
					}
					// Each map check removes the leaver's line from that map's shared board, so
					// the players left behind stop seeing it, and ends by giving the leaver a
					// fresh empty board.
					if (map1.containsKey(p.getName())) {
						Score score = s1.getScore(p);
						// resetScores on the objective's board clears this player's entry under
						// every objective on that board.
						score.getScoreboard().resetScores(p);
						updateScores1(p);
						updateScore1();
						// The new empty board replaces whatever board the leaver had, including
						// the one updateScores1 set just before.
						p.setScoreboard(manager.getNewScoreboard());
					}
					// Same reset sequence for map 2 with s2 and b2.
					if (map2.containsKey(p.getName())) {
						Score score = s2.getScore(p);
						score.getScoreboard().resetScores(p);
						updateScores2(p);
						updateScore2();
						p.setScoreboard(manager.getNewScoreboard());
					}
					// Same reset sequence for map 3 with s3 and b3.
					if (map3.containsKey(p.getName())) {
						Score score = s3.getScore(p);
						score.getScoreboard().resetScores(p);
						updateScores3(p);
						updateScore3();
						p.setScoreboard(manager.getNewScoreboard());
					}
					// Same reset sequence for map 4 with s4 and b4.
					if (map4.containsKey(p.getName())) {
						Score score = s4.getScore(p);
						score.getScoreboard().resetScores(p);
						updateScores4(p);
						updateScore4();
						p.setScoreboard(manager.getNewScoreboard());
					}
					// Same reset sequence for map 5 with s5 and b5.
					if (map5.containsKey(p.getName())) {
						Score score = s5.getScore(p);
						score.getScoreboard().resetScores(p);
						updateScores5(p);
						updateScore5();
						p.setScoreboard(manager.getNewScoreboard());
					}
					// Same reset sequence for map 6 with s6 and b6.
					if (map6.containsKey(p.getName())) {
						Score score = s6.getScore(p);
						score.getScoreboard().resetScores(p);
						updateScores6(p);
						updateScore6();
						p.setScoreboard(manager.getNewScoreboard());
					}
					// Same reset sequence for map 7 with s7 and b7.
					if (map7.containsKey(p.getName())) {
						Score score = s7.getScore(p);
						score.getScoreboard().resetScores(p);
						updateScores7(p);
						updateScore7();
						p.setScoreboard(manager.getNewScoreboard());
					}
					// Removes the name from InGame and from every map set, not only the one
					// matched above, so a later join starts with no leftover marks.
					InGame.remove(p.getName());
					map1.remove(p.getName());
					map2.remove(p.getName());
					map3.remove(p.getName());
					map4.remove(p.getName());
					map5.remove(p.getName());
					map6.remove(p.getName());
					map7.remove(p.getName());
					// Walks the stored contents; each non-null stack goes to addItem, which fills
					// free slots rather than the stack's original slot index.
					for (ItemStack stack : items.get(p.getName())) {
						if (stack != null) {
							p.getInventory().addItem(stack);
							items.remove(p.getName());
						}
						// armor.containsKey guards the restore, so passes after the entry has been
						// removed leave the worn armour as it is.
						ItemStack[] newInventory = armor.get(p.getName());
						if (armor.containsKey(p.getName())) {
							p.getInventory().setArmorContents(newInventory);
						}
						armor.remove(p.getName());
					}
				}
				// Teleports any player, in a game or not, to the saved lobby.
				if (args[0].equalsIgnoreCase("lobby")) {
					// A missing Lobby section, or a Lobby value equal to the string 0, counts as
					// unset and stops here with a message.
					if (!getCustomConfigb().contains("Lobby") || getCustomConfigb().getString("Lobby").equals("0")) {
						p.sendMessage(ChatColor.DARK_AQUA + "["
								+ ChatColor.YELLOW + "FlappyBird"
								+ ChatColor.DARK_AQUA + "] " + ChatColor.RED
								+ "Lobby is not set!");
						return true;
					}
					double x = getCustomConfigb().getInt("Lobby.x");
					double y = getCustomConfigb().getInt("Lobby.y");
					double z = getCustomConfigb().getInt("Lobby.z");
					Vector look = getCustomConfigb().getVector("Lobby.look");
					Location lobby = new Location(Bukkit.getWorld(Lworld), x,
							y, z);
					lobby.setDirection(look);
					p.teleport(lobby);
				}
				// Toggles score messages. The map holds names of players who turned them off:
				// absent means on, so the first use adds the name and reports off, and the second
				// removes it and reports on.
				if (args[0].equalsIgnoreCase("scoremsg")) {
					if (scoremsg.containsKey(p.getName())) {
						scoremsg.remove(p.getName());
						p.sendMessage(ChatColor.DARK_AQUA + "["
								+ ChatColor.YELLOW + "FlappyBird"
								+ ChatColor.DARK_AQUA + "] " + ChatColor.GREEN
								+ "ScoreMessage on");
					} else {
						scoremsg.put(p.getName(), "a");
						p.sendMessage(ChatColor.DARK_AQUA + "["
								+ ChatColor.YELLOW + "FlappyBird"
								+ ChatColor.DARK_AQUA + "] " + ChatColor.RED
								+ "ScoreMessage off");
					}
				}
				// Without a map name, setspawn writes the Map1 keys, the same ones setspawn map1
				// writes. Non-ops get no reply.
				if (args[0].equalsIgnoreCase("setspawn") && p.isOp()) {
					// Block coordinates floor the position: standing at x = -3.2 stores -4.0,
					// standing at 12.7 stores 12.0.
					double x = p.getLocation().getBlockX();
					double y = p.getLocation().getBlockY();
					double z = p.getLocation().getBlockZ();
					Vector look = p.getLocation().getDirection();
					getCustomConfigb().set("Map1.x", x);
					getCustomConfigb().set("Map1.y", y);
					getCustomConfigb().set("Map1.z", z);
					// The world name is saved next to the numbers; join looks the world up by this
					// name.
					getCustomConfigb().set("Map1.World", p.getWorld().getName());
					getCustomConfigb().set("Map1.look", look);
					// Written to disk at once, so the spawn outlasts a server stop.
					saveCustomConfigb();
					p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.YELLOW
							+ "FlappyBird" + ChatColor.DARK_AQUA + "] "
							+ ChatColor.GREEN + "Spawn Set!");
				}
				// Same capture as setspawn, into the Lobby section used by leave and by the lobby
				// command.
				if (args[0].equalsIgnoreCase("setlobby") && p.isOp()) {
					double x = p.getLocation().getBlockX();
					double y = p.getLocation().getBlockY();
					double z = p.getLocation().getBlockZ();
					Vector look = p.getLocation().getDirection();
					getCustomConfigb().set("Lobby.x", x);
					getCustomConfigb().set("Lobby.y", y);
					getCustomConfigb().set("Lobby.z", z);
					getCustomConfigb().set("Lobby.World",
							p.getWorld().getName());
					getCustomConfigb().set("Lobby.look", look);
					saveCustomConfigb();
					p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.YELLOW
							+ "FlappyBird" + ChatColor.DARK_AQUA + "] "
							+ ChatColor.GREEN + "Lobby Set!");
				}
			}
			// Two-argument subcommands, each taking a map name from map1 to map7.
			if (args.length == 2) {
				// play joins a map. The map1 to map5 branches sit inside the outer InGame test,
				// while map6 and map7 sit after it and rely on the InGame term in their own
				// checks.
				if (args[0].equalsIgnoreCase("play")) {
					if (!InGame.containsKey(p.getName())) {

						// Join steps for map 1; maps 2 to 7 repeat them with their own name set,
						// board, objective, config section and permission node.
						if (args[1].equalsIgnoreCase("map1")) {
							// contains on the section path is true once setspawn has written any
							// Map1 key.
							if (!getCustomConfigb().contains("Map1")) {
								p.sendMessage(ChatColor.DARK_AQUA + "["
										+ ChatColor.YELLOW + "FlappyBird"
										+ ChatColor.DARK_AQUA + "] "
										+ ChatColor.RED + "Spawn is not set!");
								return true;
							}
							// A join also needs the lobby, because leaving teleports there.
							if (!getCustomConfigb().contains("Lobby")) {
								p.sendMessage(ChatColor.DARK_AQUA + "["
										+ ChatColor.YELLOW + "FlappyBird"
										+ ChatColor.DARK_AQUA + "] "
										+ ChatColor.RED + "Lobby is not set!");
								return true;
							}
							// && binds tighter than ||, so the player is turned away when already
							// in a game, or when holding neither permission.flappybird nor
							// map1.flappybird; either node on its own is enough.
							if (InGame.containsKey(p.getName())
									|| !p.hasPermission("permission.flappybird")
									&& !p.hasPermission("map1.flappybird")) {
								p.sendMessage(ChatColor.RED
										+ getCustomConfiga().getString(
												"CantJoinMap"));
							} else {
								// Caps a map at 16 players: with 15 names in map1 a join goes
								// ahead and makes 16, and the next one is refused with the
								// MapIsFull text.
								if (map1.size() >= 16) {
									p.sendMessage(ChatColor.DARK_AQUA + "["
											+ ChatColor.YELLOW + "FlappyBird"
											+ ChatColor.DARK_AQUA + "] "
											+ ChatColor.RED
											+ getCustomConfiga().getString(
													"MapIsFull"));
									return true;
								}
								p.sendMessage(ChatColor.DARK_AQUA + "["
										+ ChatColor.YELLOW + "FlappyBird"
										+ ChatColor.DARK_AQUA + "] "
										+ ChatColor.GREEN
										+ getCustomConfiga().getString(
												"JoinGameMsg"));
								InGame.put(p.getName(), "a");
								map1.put(p.getName(), "a");
								// Spawn numbers come back as whole blocks, as in the leave branch.
								double x = getCustomConfigb().getInt("Map1.x");
								double y = getCustomConfigb().getInt("Map1.y");
								double z = getCustomConfigb().getInt("Map1.z");
								Vector look = getCustomConfigb().getVector(
										"Map1.look");
								Location spawn = new Location(
										Bukkit.getWorld(Map1world), x, y, z);
								spawn.setDirection(look);
								p.teleport(spawn);
								// With InvisiblePlayers on, every online player, the joiner
								// included, is told to hide the joiner.
								if (getConfig().getBoolean("InvisiblePlayers")) {
									for (Player players : Bukkit
											.getOnlinePlayers()) {
										players.hidePlayer(p);
									}
								}
								// The joiner is switched to the shared map board; the objective's
								// title and slot are set again on each join, giving the same
								// result each time.
								p.setScoreboard(b1);
								s1.setDisplayName(ChatColor.GOLD + "Flappy Bird");
								s1.setDisplaySlot(DisplaySlot.SIDEBAR);
								// The score is written as 1 and then 0, so the player's entry ends
								// at 0 for the start of a run.
								Score pS = s1.getScore(p);
								pS.setScore(1);
								pS.setScore(0);
								// The contents are stored under the player's name before the clear
								// below, for the leave branch to hand back.
								ItemStack[] content = p.getInventory()
										.getContents();
								// put replaces any earlier entry under the same name.
								items.put(p.getName(), content);
								// Armour is kept as a four-element array in helmet, chestplate,
								// leggings, boots order; empty slots go in as null.
								List<ItemStack> newInventory = new ArrayList<ItemStack>();
								newInventory.add(p.getInventory().getHelmet());
								newInventory.add(p.getInventory()
										.getChestplate());
								newInventory.add(p.getInventory().getLeggings());
								newInventory.add(p.getInventory().getBoots());
								// toArray with an array of the list's size, 4 here, fills that
								// array directly.
								ItemStack[] newStack = newInventory
										.toArray(new ItemStack[newInventory
												.size()]);
								armor.put(p.getName(), newStack);
								// clear empties the main slots; the four armour setters with null
								// empty the worn slots as well.
								p.getInventory().clear();
								p.getInventory().setHelmet(null);
								p.getInventory().setChestplate(null);
								p.getInventory().setLeggings(null);
								p.getInventory().setBoots(null);
								// The single feather is the only item a player holds during a run;
								// its display name and one-line lore come from Message.yml,
								// prefixed with yellow and aqua colour codes.
								ItemStack f = new ItemStack(Material.FEATHER, 1);
								ItemMeta im = f.getItemMeta();
								im.setDisplayName(ChatColor.YELLOW
										+ getCustomConfiga().getString(
												"FeatherName"));
								List<String> l = new ArrayList<String>();
								l.add(ChatColor.AQUA
										+ getCustomConfiga().getString(
												"FeatherLore"));
								// The lore list holds exactly one line, the coloured FeatherLore
								// text.
								im.setLore(l);
								// The edited meta must be set back on the stack, otherwise the
								// name and lore would not appear on the feather.
								f.setItemMeta(im);
								p.getInventory().addItem(f);
								// Forces survival mode for the run.
								p.setGameMode(GameMode.SURVIVAL);
							}
						}
						// Map 2 join; identical to map 1 apart from map2, b2, s2, the Map2 section
						// and the map2.flappybird node.
						if (args[1].equalsIgnoreCase("map2")) {
							if (!getCustomConfigb().contains("Map2")) {
								p.sendMessage(ChatColor.DARK_AQUA + "["
										+ ChatColor.YELLOW + "FlappyBird"
										+ ChatColor.DARK_AQUA + "] "
										+ ChatColor.RED + "Spawn is not set!");
								return true;
							}
							if (!getCustomConfigb().contains("Lobby")) {
								p.sendMessage(ChatColor.DARK_AQUA + "["
										+ ChatColor.YELLOW + "FlappyBird"
										+ ChatColor.DARK_AQUA + "] "
										+ ChatColor.RED + "Lobby is not set!");
								return true;
							}
							if (InGame.containsKey(p.getName())
									|| !p.hasPermission("permission.flappybird")
									&& !p.hasPermission("map2.flappybird")) {
								p.sendMessage(ChatColor.RED
										+ getCustomConfiga().getString(
												"CantJoinMap"));
							} else {
								// Same 16-player cap, counted on map2.
								if (map2.size() >= 16) {
									p.sendMessage(ChatColor.DARK_AQUA + "["
											+ ChatColor.YELLOW + "FlappyBird"
											+ ChatColor.DARK_AQUA + "] "
											+ ChatColor.RED
											+ getCustomConfiga().getString(
													"MapIsFull"));
									return true;
								}
								p.sendMessage(ChatColor.DARK_AQUA + "["
										+ ChatColor.YELLOW + "FlappyBird"
										+ ChatColor.DARK_AQUA + "] "
										+ ChatColor.GREEN
										+ getCustomConfiga().getString(
												"JoinGameMsg"));
								InGame.put(p.getName(), "a");
								map2.put(p.getName(), "a");
								double x = getCustomConfigb().getInt("Map2.x");
								double y = getCustomConfigb().getInt("Map2.y");
								double z = getCustomConfigb().getInt("Map2.z");
								Vector look = getCustomConfigb().getVector(
										"Map2.look");
								Location spawn = new Location(
										Bukkit.getWorld(Map2world), x, y, z);
								spawn.setDirection(look);
								p.teleport(spawn);
								if (getConfig().getBoolean("InvisiblePlayers")) {
									for (Player players : Bukkit
											.getOnlinePlayers()) {
										players.hidePlayer(p);
									}
								}
								p.setScoreboard(b2);
								s2.setDisplayName(ChatColor.GOLD + "Flappy Bird");
								s2.setDisplaySlot(DisplaySlot.SIDEBAR);
								Score pS = s2.getScore(p);
								pS.setScore(1);
								pS.setScore(0);
								ItemStack[] content = p.getInventory()
										.getContents();
								items.put(p.getName(), content);
								List<ItemStack> newInventory = new ArrayList<ItemStack>();
								newInventory.add(p.getInventory().getHelmet());
								newInventory.add(p.getInventory()
										.getChestplate());
								newInventory.add(p.getInventory().getLeggings());
								newInventory.add(p.getInventory().getBoots());
								ItemStack[] newStack = newInventory
										.toArray(new ItemStack[newInventory
												.size()]);
								armor.put(p.getName(), newStack);
								p.getInventory().clear();
								p.getInventory().setHelmet(null);
								p.getInventory().setChestplate(null);
								p.getInventory().setLeggings(null);
								p.getInventory().setBoots(null);
								ItemStack f = new ItemStack(Material.FEATHER, 1);
								ItemMeta im = f.getItemMeta();
								im.setDisplayName(ChatColor.YELLOW
										+ getCustomConfiga().getString(
												"FeatherName"));
								List<String> l = new ArrayList<String>();
								l.add(ChatColor.AQUA
										+ getCustomConfiga().getString(
												"FeatherLore"));
								im.setLore(l);
								f.setItemMeta(im);
								p.getInventory().addItem(f);
								p.setGameMode(GameMode.SURVIVAL);
							}
						}
						// Map 3 splits the checks: an in-game player gets no reply here, and only
						// a missing permission brings the CantJoinMap text.
						if (args[1].equalsIgnoreCase("map3")) {
							if (!getCustomConfigb().contains("Map3")) {
								p.sendMessage(ChatColor.DARK_AQUA + "["
										+ ChatColor.YELLOW + "FlappyBird"
										+ ChatColor.DARK_AQUA + "] "
										+ ChatColor.RED + "Spawn is not set!");
								return true;
							}
							if (!getCustomConfigb().contains("Lobby")) {
								p.sendMessage(ChatColor.DARK_AQUA + "["
										+ ChatColor.YELLOW + "FlappyBird"
										+ ChatColor.DARK_AQUA + "] "
										+ ChatColor.RED + "Lobby is not set!");
								return true;
							}
							if (!InGame.containsKey(p.getName())) {
								if (!p.hasPermission("permission.flappybird")
										&& !p.hasPermission("map3.flappybird")) {
									p.sendMessage(ChatColor.RED
											+ getCustomConfiga().getString(
													"CantJoinMap"));
								} else {
									// Same 16-player cap, counted on map3.
									if (map3.size() >= 16) {
										p.sendMessage(ChatColor.DARK_AQUA
												+ "["
												+ ChatColor.YELLOW
												+ "FlappyBird"
												+ ChatColor.DARK_AQUA + "] "
												+ ChatColor.RED
												+ getCustomConfiga().getString(
														"MapIsFull"));
										return true;
									}
									p.sendMessage(ChatColor.DARK_AQUA + "["
											+ ChatColor.YELLOW + "FlappyBird"
											+ ChatColor.DARK_AQUA + "] "
											+ ChatColor.GREEN
											+ getCustomConfiga().getString(
													"JoinGameMsg"));
									InGame.put(p.getName(), "a");
									map3.put(p.getName(), "a");
									double x = getCustomConfigb().getInt(
											"Map3.x");
									double y = getCustomConfigb().getInt(
											"Map3.y");
									double z = getCustomConfigb().getInt(
											"Map3.z");
									Vector look = getCustomConfigb().getVector(
											"Map3.look");
									Location spawn = new Location(Bukkit
											.getWorld(Map3world), x, y, z);
									spawn.setDirection(look);
									p.teleport(spawn);
									if (getConfig().getBoolean(
											"InvisiblePlayers")) {
										for (Player players : Bukkit
												.getOnlinePlayers()) {
											players.hidePlayer(p);
										}
									}
									p.setScoreboard(b3);
									s3.setDisplayName(ChatColor.GOLD
											+ "Flappy Bird");
									s3.setDisplaySlot(DisplaySlot.SIDEBAR);
									Score pS = s3.getScore(p);
									pS.setScore(1);
									pS.setScore(0);
									ItemStack[] content = p.getInventory()
											.getContents();
									items.put(p.getName(), content);
									List<ItemStack> newInventory = new ArrayList<ItemStack>();
									newInventory.add(p.getInventory()
											.getHelmet());
									newInventory.add(p.getInventory()
											.getChestplate());
									newInventory.add(p.getInventory()
											.getLeggings());
									newInventory.add(p.getInventory()
											.getBoots());
									ItemStack[] newStack = newInventory
											.toArray(new ItemStack[newInventory
													.size()]);
									armor.put(p.getName(), newStack);
									p.getInventory().clear();
									p.getInventory().setHelmet(null);
									p.getInventory().setChestplate(null);
									p.getInventory().setLeggings(null);
									p.getInventory().setBoots(null);
									ItemStack f = new ItemStack(
											Material.FEATHER, 1);
									ItemMeta im = f.getItemMeta();
									im.setDisplayName(ChatColor.YELLOW
											+ getCustomConfiga().getString(
													"FeatherName"));
									List<String> l = new ArrayList<String>();
									l.add(ChatColor.AQUA
											+ getCustomConfiga().getString(
													"FeatherLore"));
									im.setLore(l);
									f.setItemMeta(im);
									p.getInventory().addItem(f);
									p.setGameMode(GameMode.SURVIVAL);
								}
							}
						}
						// Map 4 join, same steps with map4, b4, s4, the Map4 section and the
						// map4.flappybird node.
						if (args[1].equalsIgnoreCase("map4")) {
							if (!getCustomConfigb().contains("Map4")) {
								p.sendMessage(ChatColor.DARK_AQUA + "["
										+ ChatColor.YELLOW + "FlappyBird"
										+ ChatColor.DARK_AQUA + "] "
										+ ChatColor.RED + "Spawn is not set!");
								return true;
							}
							if (!getCustomConfigb().contains("Lobby")) {
								p.sendMessage(ChatColor.DARK_AQUA + "["
										+ ChatColor.YELLOW + "FlappyBird"
										+ ChatColor.DARK_AQUA + "] "
										+ ChatColor.RED + "Lobby is not set!");
								return true;
							}
							if (InGame.containsKey(p.getName())
									|| !p.hasPermission("permission.flappybird")
									&& !p.hasPermission("map4.flappybird")) {
								p.sendMessage(ChatColor.RED
										+ getCustomConfiga().getString(
												"CantJoinMap"));
							} else {
								// Same 16-player cap, counted on map4.
								if (map4.size() >= 16) {
									p.sendMessage(ChatColor.DARK_AQUA + "["
											+ ChatColor.YELLOW + "FlappyBird"
											+ ChatColor.DARK_AQUA + "] "
											+ ChatColor.RED
											+ getCustomConfiga().getString(
													"MapIsFull"));
									return true;
								}
								p.sendMessage(ChatColor.DARK_AQUA + "["
										+ ChatColor.YELLOW + "FlappyBird"
										+ ChatColor.DARK_AQUA + "] "
										+ ChatColor.GREEN
										+ getCustomConfiga().getString(
												"JoinGameMsg"));
								InGame.put(p.getName(), "a");
								map4.put(p.getName(), "a");
								double x = getCustomConfigb().getInt("Map4.x");
								double y = getCustomConfigb().getInt("Map4.y");
								double z = getCustomConfigb().getInt("Map4.z");
								Vector look = getCustomConfigb().getVector(
										"Map4.look");
								Location spawn = new Location(
										Bukkit.getWorld(Map4world), x, y, z);
								spawn.setDirection(look);
								p.teleport(spawn);
								if (getConfig().getBoolean("InvisiblePlayers")) {
									for (Player players : Bukkit
											.getOnlinePlayers()) {
										players.hidePlayer(p);
									}
								}
								p.setScoreboard(b4);
								s4.setDisplayName(ChatColor.GOLD + "Flappy Bird");
								s4.setDisplaySlot(DisplaySlot.SIDEBAR);
								Score pS = s4.getScore(p);
								pS.setScore(1);
								pS.setScore(0);
								ItemStack[] content = p.getInventory()
										.getContents();
								items.put(p.getName(), content);
								List<ItemStack> newInventory = new ArrayList<ItemStack>();
								newInventory.add(p.getInventory().getHelmet());
								newInventory.add(p.getInventory()
										.getChestplate());
								newInventory.add(p.getInventory().getLeggings());
								newInventory.add(p.getInventory().getBoots());
								ItemStack[] newStack = newInventory
										.toArray(new ItemStack[newInventory
												.size()]);
								armor.put(p.getName(), newStack);
								p.getInventory().clear();
								p.getInventory().setHelmet(null);
								p.getInventory().setChestplate(null);
								p.getInventory().setLeggings(null);
								p.getInventory().setBoots(null);
								ItemStack f = new ItemStack(Material.FEATHER, 1);
								ItemMeta im = f.getItemMeta();
								im.setDisplayName(ChatColor.YELLOW
										+ getCustomConfiga().getString(
												"FeatherName"));
								List<String> l = new ArrayList<String>();
								l.add(ChatColor.AQUA
										+ getCustomConfiga().getString(
												"FeatherLore"));
								im.setLore(l);
								f.setItemMeta(im);
								p.getInventory().addItem(f);
								p.setGameMode(GameMode.SURVIVAL);
							}
						}
						// Map 5 join, same steps with map5, b5, s5, the Map5 section and the
						// map5.flappybird node.
						if (args[1].equalsIgnoreCase("map5")) {
							if (!getCustomConfigb().contains("Map5")) {
								p.sendMessage(ChatColor.DARK_AQUA + "["
										+ ChatColor.YELLOW + "FlappyBird"
										+ ChatColor.DARK_AQUA + "] "
										+ ChatColor.RED + "Spawn is not set!");
								return true;
							}
							if (!getCustomConfigb().contains("Lobby")) {
								p.sendMessage(ChatColor.DARK_AQUA + "["
										+ ChatColor.YELLOW + "FlappyBird"
										+ ChatColor.DARK_AQUA + "] "
										+ ChatColor.RED + "Lobby is not set!");
								return true;
							}
							if (InGame.containsKey(p.getName())
									|| !p.hasPermission("permission.flappybird")
									&& !p.hasPermission("map5.flappybird")) {
								p.sendMessage(ChatColor.RED
										+ getCustomConfiga().getString(
												"CantJoinMap"));
							} else {
								// Same 16-player cap, counted on map5.
								if (map5.size() >= 16) {
									p.sendMessage(ChatColor.DARK_AQUA + "["
											+ ChatColor.YELLOW + "FlappyBird"
											+ ChatColor.DARK_AQUA + "] "
											+ ChatColor.RED
											+ getCustomConfiga().getString(
													"MapIsFull"));
									return true;
								}
								p.sendMessage(ChatColor.DARK_AQUA + "["
										+ ChatColor.YELLOW + "FlappyBird"
										+ ChatColor.DARK_AQUA + "] "
										+ ChatColor.GREEN
										+ getCustomConfiga().getString(
												"JoinGameMsg"));
								InGame.put(p.getName(), "a");
								map5.put(p.getName(), "a");
								double x = getCustomConfigb().getInt("Map5.x");
								double y = getCustomConfigb().getInt("Map5.y");
								double z = getCustomConfigb().getInt("Map5.z");
								Vector look = getCustomConfigb().getVector(
										"Map5.look");
								Location spawn = new Location(
										Bukkit.getWorld(Map5world), x, y, z);
								spawn.setDirection(look);
								p.teleport(spawn);
								if (getConfig().getBoolean("InvisiblePlayers")) {
									for (Player players : Bukkit
											.getOnlinePlayers()) {
										players.hidePlayer(p);
									}
								}
								p.setScoreboard(b5);
								s5.setDisplayName(ChatColor.GOLD + "Flappy Bird");
								s5.setDisplaySlot(DisplaySlot.SIDEBAR);
								Score pS = s5.getScore(p);
								pS.setScore(1);
								pS.setScore(0);
								ItemStack[] content = p.getInventory()
										.getContents();
								items.put(p.getName(), content);
								List<ItemStack> newInventory = new ArrayList<ItemStack>();
								newInventory.add(p.getInventory().getHelmet());
								newInventory.add(p.getInventory()
										.getChestplate());
								newInventory.add(p.getInventory().getLeggings());
								newInventory.add(p.getInventory().getBoots());
								ItemStack[] newStack = newInventory
										.toArray(new ItemStack[newInventory
												.size()]);
								armor.put(p.getName(), newStack);
								p.getInventory().clear();
								p.getInventory().setHelmet(null);
								p.getInventory().setChestplate(null);
								p.getInventory().setLeggings(null);
								p.getInventory().setBoots(null);
								ItemStack f = new ItemStack(Material.FEATHER, 1);
								ItemMeta im = f.getItemMeta();
								im.setDisplayName(ChatColor.YELLOW
										+ getCustomConfiga().getString(
												"FeatherName"));
								List<String> l = new ArrayList<String>();
								l.add(ChatColor.AQUA
										+ getCustomConfiga().getString(
												"FeatherLore"));
								im.setLore(l);
								f.setItemMeta(im);
								p.getInventory().addItem(f);
								p.setGameMode(GameMode.SURVIVAL);
							}
						}
					}
					// Reached for any play map6, in a game or not; the spawn and lobby checks run
					// first, and an in-game player is then stopped by the InGame term below with
					// the CantJoinMap text.
					if (args[1].equalsIgnoreCase("map6")) {
						if (!getCustomConfigb().contains("Map6")) {
							p.sendMessage(ChatColor.DARK_AQUA + "["
									+ ChatColor.YELLOW + "FlappyBird"
									+ ChatColor.DARK_AQUA + "] "
									+ ChatColor.RED + "Spawn is not set!");
							return true;
						}
						if (!getCustomConfigb().contains("Lobby")) {
							p.sendMessage(ChatColor.DARK_AQUA + "["
									+ ChatColor.YELLOW + "FlappyBird"
									+ ChatColor.DARK_AQUA + "] "
									+ ChatColor.RED + "Lobby is not set!");
							return true;
						}
						if (InGame.containsKey(p.getName())
								|| !p.hasPermission("permission.flappybird")
								&& !p.hasPermission("map6.flappybird")) {
							p.sendMessage(ChatColor.RED
									+ getCustomConfiga()
											.getString("CantJoinMap"));
						} else {
							// Same 16-player cap, counted on map6.
							if (map6.size() >= 16) {
								p.sendMessage(ChatColor.DARK_AQUA + "["
										+ ChatColor.YELLOW + "FlappyBird"
										+ ChatColor.DARK_AQUA + "] "
										+ ChatColor.RED
										+ getCustomConfiga().getString(
												"MapIsFull"));
								return true;
							}
							p.sendMessage(ChatColor.DARK_AQUA + "["
									+ ChatColor.YELLOW + "FlappyBird"
									+ ChatColor.DARK_AQUA + "] "
									+ ChatColor.GREEN
									+ getCustomConfiga().getString(
											"JoinGameMsg"));
							InGame.put(p.getName(), "a");
							map6.put(p.getName(), "a");
							double x = getCustomConfigb().getInt("Map6.x");
							double y = getCustomConfigb().getInt("Map6.y");
							double z = getCustomConfigb().getInt("Map6.z");
							Vector look = getCustomConfigb().getVector(
									"Map6.look");
							Location spawn = new Location(
									Bukkit.getWorld(Map6world), x, y, z);
							spawn.setDirection(look);
							p.teleport(spawn);
							// Same hide-on-join as the other maps when InvisiblePlayers is on.
							if (getConfig().getBoolean("InvisiblePlayers")) {
								for (Player players : Bukkit.getOnlinePlayers()) {
									players.hidePlayer(p);
								}
							}
							p.setScoreboard(b6);
							s6.setDisplayName(ChatColor.GOLD + "Flappy Bird");
							s6.setDisplaySlot(DisplaySlot.SIDEBAR);
							Score pS = s6.getScore(p);
							pS.setScore(1);
							pS.setScore(0);
							ItemStack[] content = p.getInventory().getContents();
							items.put(p.getName(), content);
							List<ItemStack> newInventory = new ArrayList<ItemStack>();
							newInventory.add(p.getInventory().getHelmet());
							newInventory.add(p.getInventory().getChestplate());
							newInventory.add(p.getInventory().getLeggings());
							newInventory.add(p.getInventory().getBoots());
							ItemStack[] newStack = newInventory
									.toArray(new ItemStack[newInventory.size()]);
							armor.put(p.getName(), newStack);
							p.getInventory().clear();
							p.getInventory().setHelmet(null);
							p.getInventory().setChestplate(null);
							p.getInventory().setLeggings(null);
							p.getInventory().setBoots(null);
							ItemStack f = new ItemStack(Material.FEATHER, 1);
							ItemMeta im = f.getItemMeta();
							im.setDisplayName(ChatColor.YELLOW
									+ getCustomConfiga().getString(
											"FeatherName"));
							List<String> l = new ArrayList<String>();
							l.add(ChatColor.AQUA
									+ getCustomConfiga()
											.getString("FeatherLore"));
							im.setLore(l);
							f.setItemMeta(im);
							p.getInventory().addItem(f);
							p.setGameMode(GameMode.SURVIVAL);
						}
					}
					// Map 7 follows the map 6 pattern with map7, b7, s7, the Map7 section and the
					// map7.flappybird node.
					if (args[1].equalsIgnoreCase("map7")) {
						if (!getCustomConfigb().contains("Map7")) {
							p.sendMessage(ChatColor.DARK_AQUA + "["
									+ ChatColor.YELLOW + "FlappyBird"
									+ ChatColor.DARK_AQUA + "] "
									+ ChatColor.RED + "Spawn is not set!");
							return true;
						}
						if (!getCustomConfigb().contains("Lobby")) {
							p.sendMessage(ChatColor.DARK_AQUA + "["
									+ ChatColor.YELLOW + "FlappyBird"
									+ ChatColor.DARK_AQUA + "] "
									+ ChatColor.RED + "Lobby is not set!");
							return true;
						}
						if (InGame.containsKey(p.getName())
								|| !p.hasPermission("permission.flappybird")
								&& !p.hasPermission("map7.flappybird")) {
							p.sendMessage(ChatColor.RED
									+ getCustomConfiga()
											.getString("CantJoinMap"));
						} else {
							// Same 16-player cap, counted on map7.
							if (map7.size() >= 16) {
								p.sendMessage(ChatColor.DARK_AQUA + "["
										+ ChatColor.YELLOW + "FlappyBird"
										+ ChatColor.DARK_AQUA + "] "
										+ ChatColor.RED
										+ getCustomConfiga().getString(
												"MapIsFull"));
								return true;
							}
							p.sendMessage(ChatColor.DARK_AQUA + "["
									+ ChatColor.YELLOW + "FlappyBird"
									+ ChatColor.DARK_AQUA + "] "
									+ ChatColor.GREEN
									+ getCustomConfiga().getString(
											"JoinGameMsg"));
							InGame.put(p.getName(), "a");
							map7.put(p.getName(), "a");
							double x = getCustomConfigb().getInt("Map7.x");
							double y = getCustomConfigb().getInt("Map7.y");
							double z = getCustomConfigb().getInt("Map7.z");
							Vector look = getCustomConfigb().getVector(
									"Map7.look");
							Location spawn = new Location(
									Bukkit.getWorld(Map7world), x, y, z);
							spawn.setDirection(look);
							p.teleport(spawn);
							// Same hide-on-join as the other maps when InvisiblePlayers is on.
							if (getConfig().getBoolean("InvisiblePlayers")) {
								for (Player players : Bukkit.getOnlinePlayers()) {
									players.hidePlayer(p);
								}
							}
							p.setScoreboard(b7);
							s7.setDisplayName(ChatColor.GOLD + "Flappy Bird");
							s7.setDisplaySlot(DisplaySlot.SIDEBAR);
							Score pS = s7.getScore(p);
							pS.setScore(1);
							pS.setScore(0);
							ItemStack[] content = p.getInventory().getContents();
							items.put(p.getName(), content);
							List<ItemStack> newInventory = new ArrayList<ItemStack>();
							newInventory.add(p.getInventory().getHelmet());
							newInventory.add(p.getInventory().getChestplate());
							newInventory.add(p.getInventory().getLeggings());
							newInventory.add(p.getInventory().getBoots());
							ItemStack[] newStack = newInventory
									.toArray(new ItemStack[newInventory.size()]);
							armor.put(p.getName(), newStack);
							p.getInventory().clear();
							p.getInventory().setHelmet(null);
							p.getInventory().setChestplate(null);
							p.getInventory().setLeggings(null);
							p.getInventory().setBoots(null);
							ItemStack f = new ItemStack(Material.FEATHER, 1);
							ItemMeta im = f.getItemMeta();
							im.setDisplayName(ChatColor.YELLOW
									+ getCustomConfiga().getString(
											"FeatherName"));
							List<String> l = new ArrayList<String>();
							l.add(ChatColor.AQUA
									+ getCustomConfiga()
											.getString("FeatherLore"));
							im.setLore(l);
							f.setItemMeta(im);
							p.getInventory().addItem(f);
							p.setGameMode(GameMode.SURVIVAL);
						}
					}
				}
				// Op-only spawn setup per map: each branch stores the block position, world name
				// and facing under MapN and saves Location.yml at once. A map name outside map1 to
				// map7 does nothing.
				if (args[0].equalsIgnoreCase("setspawn") && p.isOp()) {
					if (args[1].equalsIgnoreCase("map1")) {
						double x = p.getLocation().getBlockX();
						double y = p.getLocation().getBlockY();
						double z = p.getLocation().getBlockZ();
						Vector look = p.getLocation().getDirection();
						getCustomConfigb().set("Map1.x", x);
						getCustomConfigb().set("Map1.y", y);
						getCustomConfigb().set("Map1.z", z);
						getCustomConfigb().set("Map1.World",
								p.getWorld().getName());
						getCustomConfigb().set("Map1.look", look);
						saveCustomConfigb();
						p.sendMessage(ChatColor.DARK_AQUA + "["
								+ ChatColor.YELLOW + "FlappyBird"
								+ ChatColor.DARK_AQUA + "] " + ChatColor.GREEN
								+ "Spawn Set!");
					}
					// Same capture for Map2; only the reply text differs from map1's.
					if (args[1].equalsIgnoreCase("map2")) {
						double x = p.getLocation().getBlockX();
						double y = p.getLocation().getBlockY();
						double z = p.getLocation().getBlockZ();
						Vector look = p.getLocation().getDirection();
						getCustomConfigb().set("Map2.x", x);
						getCustomConfigb().set("Map2.y", y);
						getCustomConfigb().set("Map2.z", z);
						getCustomConfigb().set("Map2.World",
								p.getWorld().getName());
						getCustomConfigb().set("Map2.look", look);
						saveCustomConfigb();
						p.sendMessage(ChatColor.DARK_AQUA + "["
								+ ChatColor.YELLOW + "FlappyBird"
								+ ChatColor.DARK_AQUA + "] " + ChatColor.GREEN
								+ "Spawn for map2 set!");
					}
					// Same capture for Map3.
					if (args[1].equalsIgnoreCase("map3")) {
						double x = p.getLocation().getBlockX();
						double y = p.getLocation().getBlockY();
						double z = p.getLocation().getBlockZ();
						Vector look = p.getLocation().getDirection();
						getCustomConfigb().set("Map3.x", x);
						getCustomConfigb().set("Map3.y", y);
						getCustomConfigb().set("Map3.z", z);
						getCustomConfigb().set("Map3.World",
								p.getWorld().getName());
						getCustomConfigb().set("Map3.look", look);
						saveCustomConfigb();
						p.sendMessage(ChatColor.DARK_AQUA + "["
								+ ChatColor.YELLOW + "FlappyBird"
								+ ChatColor.DARK_AQUA + "] " + ChatColor.GREEN
								+ "Spawn for map3 set!");
					}
					// Same capture for Map4.
					if (args[1].equalsIgnoreCase("map4")) {
						double x = p.getLocation().getBlockX();
						double y = p.getLocation().getBlockY();
						double z = p.getLocation().getBlockZ();
						Vector look = p.getLocation().getDirection();
						getCustomConfigb().set("Map4.x", x);
						getCustomConfigb().set("Map4.y", y);
						getCustomConfigb().set("Map4.z", z);
						getCustomConfigb().set("Map4.World",
								p.getWorld().getName());
						getCustomConfigb().set("Map4.look", look);
						saveCustomConfigb();
						p.sendMessage(ChatColor.DARK_AQUA + "["
								+ ChatColor.YELLOW + "FlappyBird"
								+ ChatColor.DARK_AQUA + "] " + ChatColor.GREEN
								+ "Spawn for map4 set!");
					}
					// Same capture for Map5.
					if (args[1].equalsIgnoreCase("map5")) {
						double x = p.getLocation().getBlockX();
						double y = p.getLocation().getBlockY();
						double z = p.getLocation().getBlockZ();
						Vector look = p.getLocation().getDirection();
						getCustomConfigb().set("Map5.x", x);
						getCustomConfigb().set("Map5.y", y);
						getCustomConfigb().set("Map5.z", z);
						getCustomConfigb().set("Map5.World",
								p.getWorld().getName());
						getCustomConfigb().set("Map5.look", look);
						saveCustomConfigb();
						p.sendMessage(ChatColor.DARK_AQUA + "["
								+ ChatColor.YELLOW + "FlappyBird"
								+ ChatColor.DARK_AQUA + "] " + ChatColor.GREEN
								+ "Spawn for map5 set!");
					}
					// Same capture for Map6.
					if (args[1].equalsIgnoreCase("map6")) {
						double x = p.getLocation().getBlockX();
						double y = p.getLocation().getBlockY();
						double z = p.getLocation().getBlockZ();
						Vector look = p.getLocation().getDirection();
						getCustomConfigb().set("Map6.x", x);
						getCustomConfigb().set("Map6.y", y);
						getCustomConfigb().set("Map6.z", z);
						getCustomConfigb().set("Map6.World",
								p.getWorld().getName());
						getCustomConfigb().set("Map6.look", look);
						saveCustomConfigb();
						p.sendMessage(ChatColor.DARK_AQUA + "["
								+ ChatColor.YELLOW + "FlappyBird"
								+ ChatColor.DARK_AQUA + "] " + ChatColor.GREEN
								+ "Spawn for map6 set!");
					}
					// Same capture for Map7.
					if (args[1].equalsIgnoreCase("map7")) {
						double x = p.getLocation().getBlockX();
						double y = p.getLocation().getBlockY();
						double z = p.getLocation().getBlockZ();
						Vector look = p.getLocation().getDirection();
						getCustomConfigb().set("Map7.x", x);
						getCustomConfigb().set("Map7.y", y);
						getCustomConfigb().set("Map7.z", z);
						getCustomConfigb().set("Map7.World",
								p.getWorld().getName());
						getCustomConfigb().set("Map7.look", look);
						saveCustomConfigb();
						p.sendMessage(ChatColor.DARK_AQUA + "["
								+ ChatColor.YELLOW + "FlappyBird"
								+ ChatColor.DARK_AQUA + "] " + ChatColor.GREEN
								+ "Spawn for map7 set!");
					}
				}
				// Reads the player's best score from PlayerScore.yml under MapN followed by the
				// player name; getInt gives 0 when neither the file nor the jar defaults hold the
				// key, so a player with no recorded run sees 0.
				if (args[0].equalsIgnoreCase("highscore")) {
					if (args[1].equalsIgnoreCase("map1")) {
						int score = getCustomConfig().getInt(
								"Map1." + p.getName());
						p.sendMessage(ChatColor.DARK_AQUA + "["
								+ ChatColor.YELLOW + "FlappyBird"
								+ ChatColor.DARK_AQUA + "] " + ChatColor.GREEN
								+ "Your Best Score On Map1 Is: " + score);
					}
					// Map2 lookup, same key pattern.
					if (args[1].equalsIgnoreCase("map2")) {
						int score = getCustomConfig().getInt(
								"Map2." + p.getName());
						p.sendMessage(ChatColor.DARK_AQUA + "["
								+ ChatColor.YELLOW + "FlappyBird"
								+ ChatColor.DARK_AQUA + "] " + ChatColor.GREEN
								+ "Your Best Score On Map2 Is: " + score);
					}
					// Map3 lookup, same key pattern.
					if (args[1].equalsIgnoreCase("map3")) {
						int score = getCustomConfig().getInt(
								"Map3." + p.getName());
						p.sendMessage(ChatColor.DARK_AQUA + "["
								+ ChatColor.YELLOW + "FlappyBird"
								+ ChatColor.DARK_AQUA + "] " + ChatColor.GREEN
								+ "Your Best Score On Map3 Is: " + score);
					}
					// Map4 lookup, same key pattern.
					if (args[1].equalsIgnoreCase("map4")) {
						int score = getCustomConfig().getInt(
								"Map4." + p.getName());
						p.sendMessage(ChatColor.DARK_AQUA + "["
								+ ChatColor.YELLOW + "FlappyBird"
								+ ChatColor.DARK_AQUA + "] " + ChatColor.GREEN
								+ "Your Best Score On Map4 Is: " + score);
					}
					// Map5 lookup, same key pattern.
					if (args[1].equalsIgnoreCase("map5")) {
						int score = getCustomConfig().getInt(
								"Map5." + p.getName());
						p.sendMessage(ChatColor.DARK_AQUA + "["
								+ ChatColor.YELLOW + "FlappyBird"
								+ ChatColor.DARK_AQUA + "] " + ChatColor.GREEN
								+ "Your Best Score On Map5 Is: " + score);
					}
					// Map6 lookup, same key pattern.
					if (args[1].equalsIgnoreCase("map6")) {
						int score = getCustomConfig().getInt(
								"Map6." + p.getName());
						p.sendMessage(ChatColor.DARK_AQUA + "["
								+ ChatColor.YELLOW + "FlappyBird"
								+ ChatColor.DARK_AQUA + "] " + ChatColor.GREEN
								+ "Your Best Score On Map6 Is: " + score);
					}
					// Map7 lookup, same key pattern.
					if (args[1].equalsIgnoreCase("map7")) {
						int score = getCustomConfig().getInt(
								"Map7." + p.getName());
						p.sendMessage(ChatColor.DARK_AQUA + "["
								+ ChatColor.YELLOW + "FlappyBird"
								+ ChatColor.DARK_AQUA + "] " + ChatColor.GREEN
								+ "Your Best Score On Map7 Is: " + score);
					}
				}
				// Prints five ranked entries per map from tMapN.1 to tMapN.5, each as a name line
				// then a score line. A rank with no data shows the text null and a score of 0
				// unless the jar defaults supply it.
				if (args[0].equalsIgnoreCase("topscore")) {
					if (args[1].equalsIgnoreCase("map1")) {
						p.sendMessage(ChatColor.YELLOW
								+ "-- FlappyBird Top 5 Map1--");
						p.sendMessage(ChatColor.GOLD
								+ "1."
								+ ChatColor.GREEN
								+ getCustomConfig().getString("tMap1.1.name"));
						p.sendMessage(ChatColor.GOLD
								+ "Score: "
								+ getCustomConfig().getInt("tMap1.1.score"));
						p.sendMessage(ChatColor.GOLD
								+ "2."
								+ ChatColor.GREEN
								+ getCustomConfig().getString("tMap1.2.name"));
						p.sendMessage(ChatColor.GOLD
								+ "Score: "
								+ getCustomConfig().getInt("tMap1.2.score"));
						p.sendMessage(ChatColor.GOLD
								+ "3."
								+ ChatColor.GREEN
								+ getCustomConfig().getString("tMap1.3.name"));
						p.sendMessage(ChatColor.GOLD
								+ "Score: "
								+ getCustomConfig().getInt("tMap1.3.score"));
						p.sendMessage(ChatColor.GOLD
								+ "4."
								+ ChatColor.GREEN
								+ getCustomConfig().getString("tMap1.4.name"));
						p.sendMessage(ChatColor.GOLD
								+ "Score: "
								+ getCustomConfig().getInt("tMap1.4.score"));
						p.sendMessage(ChatColor.GOLD
								+ "5."
								+ ChatColor.GREEN
								+ getCustomConfig().getString("tMap1.5.name"));
						p.sendMessage(ChatColor.GOLD
								+ "Score: "
								+ getCustomConfig().getInt("tMap1.5.score"));
					}
					// Top five for map 2 from the tMap2 section.
					if (args[1].equalsIgnoreCase("map2")) {
						p.sendMessage(ChatColor.YELLOW
								+ "-- FlappyBird Top 5 Map2--");
						p.sendMessage(ChatColor.GOLD
								+ "1."
								+ ChatColor.GREEN
								+ getCustomConfig().getString("tMap2.1.name"));
						p.sendMessage(ChatColor.GOLD
								+ "Score: "
								+ getCustomConfig().getInt("tMap2.1.score"));
						p.sendMessage(ChatColor.GOLD
								+ "2."
								+ ChatColor.GREEN
								+ getCustomConfig().getString("tMap2.2.name"));
						p.sendMessage(ChatColor.GOLD
								+ "Score: "
								+ getCustomConfig().getInt("tMap2.2.score"));
						p.sendMessage(ChatColor.GOLD
								+ "3."
								+ ChatColor.GREEN
								+ getCustomConfig().getString("tMap2.3.name"));
						p.sendMessage(ChatColor.GOLD
								+ "Score: "
								+ getCustomConfig().getInt("tMap2.3.score"));
						p.sendMessage(ChatColor.GOLD
								+ "4."
								+ ChatColor.GREEN
								+ getCustomConfig().getString("tMap2.4.name"));
						p.sendMessage(ChatColor.GOLD
								+ "Score: "
								+ getCustomConfig().getInt("tMap2.4.score"));
						p.sendMessage(ChatColor.GOLD
								+ "5."
								+ ChatColor.GREEN
								+ getCustomConfig().getString("tMap2.5.name"));
						p.sendMessage(ChatColor.GOLD
								+ "Score: "
								+ getCustomConfig().getInt("tMap2.5.score"));
					}
					// Top five for map 3 from the tMap3 section.
					if (args[1].equalsIgnoreCase("map3")) {
						p.sendMessage(ChatColor.YELLOW
								+ "-- FlappyBird Top 5 Map3--");
						p.sendMessage(ChatColor.GOLD
								+ "1."
								+ ChatColor.GREEN
								+ getCustomConfig().getString("tMap3.1.name"));
						p.sendMessage(ChatColor.GOLD
								+ "Score: "
								+ getCustomConfig().getInt("tMap3.1.score"));
						p.sendMessage(ChatColor.GOLD
								+ "2."
								+ ChatColor.GREEN
								+ getCustomConfig().getString("tMap3.2.name"));
						p.sendMessage(ChatColor.GOLD
								+ "Score: "
								+ getCustomConfig().getInt("tMap3.2.score"));
						p.sendMessage(ChatColor.GOLD
								+ "3."
								+ ChatColor.GREEN
								+ getCustomConfig().getString("tMap3.3.name"));
						p.sendMessage(ChatColor.GOLD
								+ "Score: "
								+ getCustomConfig().getInt("tMap3.3.score"));
						p.sendMessage(ChatColor.GOLD
								+ "4."
								+ ChatColor.GREEN
								+ getCustomConfig().getString("tMap3.4.name"));
						p.sendMessage(ChatColor.GOLD
								+ "Score: "
								+ getCustomConfig().getInt("tMap3.4.score"));
						p.sendMessage(ChatColor.GOLD
								+ "5."
								+ ChatColor.GREEN
								+ getCustomConfig().getString("tMap3.5.name"));
						p.sendMessage(ChatColor.GOLD
								+ "Score: "
								+ getCustomConfig().getInt("tMap3.5.score"));
					}
					// Top five for map 4 from the tMap4 section.
					if (args[1].equalsIgnoreCase("map4")) {
						p.sendMessage(ChatColor.YELLOW
								+ "-- FlappyBird Top 5 Map4--");
						p.sendMessage(ChatColor.GOLD
								+ "1."
								+ ChatColor.GREEN
								+ getCustomConfig().getString("tMap4.1.name"));
						p.sendMessage(ChatColor.GOLD
								+ "Score: "
								+ getCustomConfig().getInt("tMap4.1.score"));
						p.sendMessage(ChatColor.GOLD
								+ "2."
								+ ChatColor.GREEN
								+ getCustomConfig().getString("tMap4.2.name"));
						p.sendMessage(ChatColor.GOLD
								+ "Score: "
								+ getCustomConfig().getInt("tMap4.2.score"));
						p.sendMessage(ChatColor.GOLD
								+ "3."
								+ ChatColor.GREEN
								+ getCustomConfig().getString("tMap4.3.name"));
						p.sendMessage(ChatColor.GOLD
								+ "Score: "
								+ getCustomConfig().getInt("tMap4.3.score"));
						p.sendMessage(ChatColor.GOLD
								+ "4."
								+ ChatColor.GREEN
								+ getCustomConfig().getString("tMap4.4.name"));
						p.sendMessage(ChatColor.GOLD
								+ "Score: "
								+ getCustomConfig().getInt("tMap4.4.score"));
						p.sendMessage(ChatColor.GOLD
								+ "5."
								+ ChatColor.GREEN
								+ getCustomConfig().getString("tMap4.5.name"));
						p.sendMessage(ChatColor.GOLD
								+ "Score: "
								+ getCustomConfig().getInt("tMap4.5.score"));
					}
					// Top five for map 5 from the tMap5 section.
					if (args[1].equalsIgnoreCase("map5")) {
						p.sendMessage(ChatColor.YELLOW
								+ "-- FlappyBird Top 5 Map5--");
						p.sendMessage(ChatColor.GOLD
								+ "1."
								+ ChatColor.GREEN
								+ getCustomConfig().getString("tMap5.1.name"));
						p.sendMessage(ChatColor.GOLD
								+ "Score: "
								+ getCustomConfig().getInt("tMap5.1.score"));
						p.sendMessage(ChatColor.GOLD
								+ "2."
								+ ChatColor.GREEN
								+ getCustomConfig().getString("tMap5.2.name"));
						p.sendMessage(ChatColor.GOLD
								+ "Score: "
								+ getCustomConfig().getInt("tMap5.2.score"));
						p.sendMessage(ChatColor.GOLD
								+ "3."
								+ ChatColor.GREEN
								+ getCustomConfig().getString("tMap5.3.name"));
						p.sendMessage(ChatColor.GOLD
								+ "Score: "
								+ getCustomConfig().getInt("tMap5.3.score"));
						p.sendMessage(ChatColor.GOLD
								+ "4."
								+ ChatColor.GREEN
								+ getCustomConfig().getString("tMap5.4.name"));
						p.sendMessage(ChatColor.GOLD
								+ "Score: "
								+ getCustomConfig().getInt("tMap5.4.score"));
						p.sendMessage(ChatColor.GOLD
								+ "5."
								+ ChatColor.GREEN
								+ getCustomConfig().getString("tMap5.5.name"));
						p.sendMessage(ChatColor.GOLD
								+ "Score: "
								+ getCustomConfig().getInt("tMap5.5.score"));
					}
					// Top five for map 6 from the tMap6 section.
					if (args[1].equalsIgnoreCase("map6")) {
						p.sendMessage(ChatColor.YELLOW
								+ "-- FlappyBird Top 5 Map6--");
						p.sendMessage(ChatColor.GOLD
								+ "1."
								+ ChatColor.GREEN
								+ getCustomConfig().getString("tMap6.1.name"));
						p.sendMessage(ChatColor.GOLD
								+ "Score: "
								+ getCustomConfig().getInt("tMap6.1.score"));
						p.sendMessage(ChatColor.GOLD
								+ "2."
								+ ChatColor.GREEN
								+ getCustomConfig().getString("tMap6.2.name"));
						p.sendMessage(ChatColor.GOLD
								+ "Score: "
								+ getCustomConfig().getInt("tMap6.2.score"));
						p.sendMessage(ChatColor.GOLD
								+ "3."
								+ ChatColor.GREEN
								+ getCustomConfig().getString("tMap6.3.name"));
						p.sendMessage(ChatColor.GOLD
								+ "Score: "
								+ getCustomConfig().getInt("tMap6.3.score"));
						p.sendMessage(ChatColor.GOLD
								+ "4."
								+ ChatColor.GREEN
								+ getCustomConfig().getString("tMap6.4.name"));
						p.sendMessage(ChatColor.GOLD
								+ "Score: "
								+ getCustomConfig().getInt("tMap6.4.score"));
						p.sendMessage(ChatColor.GOLD
								+ "5."
								+ ChatColor.GREEN
								+ getCustomConfig().getString("tMap6.5.name"));
						p.sendMessage(ChatColor.GOLD
								+ "Score: "
								+ getCustomConfig().getInt("tMap6.5.score"));
					}
					// Top five for map 7 from the tMap7 section.
					if (args[1].equalsIgnoreCase("map7")) {
						p.sendMessage(ChatColor.YELLOW
								+ "-- FlappyBird Top 5 Map7--");
						p.sendMessage(ChatColor.GOLD
								+ "1."
								+ ChatColor.GREEN
								+ getCustomConfig().getString("tMap7.1.name"));
						p.sendMessage(ChatColor.GOLD
								+ "Score: "
								+ getCustomConfig().getInt("tMap7.1.score"));
						p.sendMessage(ChatColor.GOLD
								+ "2."
								+ ChatColor.GREEN
								+ getCustomConfig().getString("tMap7.2.name"));
						p.sendMessage(ChatColor.GOLD
								+ "Score: "
								+ getCustomConfig().getInt("tMap7.2.score"));
						p.sendMessage(ChatColor.GOLD
								+ "3."
								+ ChatColor.GREEN
								+ getCustomConfig().getString("tMap7.3.name"));
						p.sendMessage(ChatColor.GOLD
								+ "Score: "
								+ getCustomConfig().getInt("tMap7.3.score"));
						p.sendMessage(ChatColor.GOLD
								+ "4."
								+ ChatColor.GREEN
								+ getCustomConfig().getString("tMap7.4.name"));
						p.sendMessage(ChatColor.GOLD
								+ "Score: "
								+ getCustomConfig().getInt("tMap7.4.score"));
						p.sendMessage(ChatColor.GOLD
								+ "5."
								+ ChatColor.GREEN
								+ getCustomConfig().getString("tMap7.5.name"));
						p.sendMessage(ChatColor.GOLD
								+ "Score: "
								+ getCustomConfig().getInt("tMap7.5.score"));
					}
				}
			}
		}
		// Bukkit shows the command's usage text from plugin.yml whenever onCommand returns false,
		// so a handled command returns true.
		return true;
	}

	/**
	 * Goes over every online player and applies b1 to those for which InGame.containsKey returns
	 * true; the leave branch calls it right after clearing the leaver's score.
	 */
	public void updateScore1() {
		for (Player p : Bukkit.getOnlinePlayers()) {
			if (InGame.containsKey(p)) {
				p.setScoreboard(b1);
			}
		}
	}

	/**
	 * Puts b1 on the given player's screen; the leave branch replaces it straight after with an
	 * empty board.
	 */
	public void updateScores1(Player p) {
		p.setScoreboard(b1);
	}

	/**
	 * Same online-player pass as updateScore1, applying b2.
	 */
	public void updateScore2() {
		for (Player p : Bukkit.getOnlinePlayers()) {
			if (InGame.containsKey(p)) {
				p.setScoreboard(b2);
			}
		}
	}

	/**
	 * Puts b2 on the given player's screen.
	 */
	public void updateScores2(Player p) {
		p.setScoreboard(b2);
	}

	/**
	 * Same online-player pass, applying b3.
	 */
	public void updateScore3() {
		for (Player p : Bukkit.getOnlinePlayers()) {
			if (InGame.containsKey(p)) {
				p.setScoreboard(b3);
			}
		}
	}

	/**
	 * Puts b3 on the given player's screen.
	 */
	public void updateScores3(Player p) {
		p.setScoreboard(b3);
	}

	/**
	 * Same online-player pass, applying b4.
	 */
	public void updateScore4() {
		for (Player p : Bukkit.getOnlinePlayers()) {
			if (InGame.containsKey(p)) {
				p.setScoreboard(b4);
			}
		}
	}

	/**
	 * Puts b4 on the given player's screen.
	 */
	public void updateScores4(Player p) {
		p.setScoreboard(b4);
	}

	/**
	 * Same online-player pass, applying b5.
	 */
	public void updateScore5() {
		for (Player p : Bukkit.getOnlinePlayers()) {
			if (InGame.containsKey(p)) {
				p.setScoreboard(b5);
			}
		}
	}

	/**
	 * Puts b5 on the given player's screen.
	 */
	public void updateScores5(Player p) {
		p.setScoreboard(b5);
	}

	/**
	 * Same online-player pass, applying b6.
	 */
	public void updateScore6() {
		for (Player p : Bukkit.getOnlinePlayers()) {
			if (InGame.containsKey(p)) {
				p.setScoreboard(b6);
			}
		}
	}

	/**
	 * Puts b6 on the given player's screen.
	 */
	public void updateScores6(Player p) {
		p.setScoreboard(b6);
	}

	/**
	 * Same online-player pass, applying b7.
	 */
	public void updateScore7() {
		for (Player p : Bukkit.getOnlinePlayers()) {
			if (InGame.containsKey(p)) {
				p.setScoreboard(b7);
			}
		}
	}

	/**
	 * Puts b7 on the given player's screen.
	 */
	public void updateScores7(Player p) {
		p.setScoreboard(b7);
	}
}
