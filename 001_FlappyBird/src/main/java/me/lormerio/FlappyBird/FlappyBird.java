/*
 * Bukkit plugin that runs a Flappy Bird minigame through the /flappy command, moving players
 * between a spawn point and a lobby whose block coordinates ops save in the plugin config as
 * "x,y,z" text. Joining players are tracked by name in InGame, must have an empty inventory, and
 * get a feather and the one shared sidebar scoreboard. Leaving sends them to the lobby, clears
 * their inventory and removes their score entry. Two listeners are registered on enable with this
 * plugin passed in, so they can reach the same state.
 */
package me.lormerio.FlappyBird;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class FlappyBird extends JavaPlugin {

	public final Logger logger = Logger.getLogger("Minecraft");

	/**
	 * Keyed by player name; the value "a" is only a presence marker, so containsKey is the real
	 * in-game test.
	 */
	public Map<String, String> InGame = new HashMap<String, String>();
	public static String worldName; 
	public static String LworldName; 

	/**
	 * One scoreboard and one "dummy" objective are shared by every player, so its values change
	 * only when code sets them.
	 */
	public final ScoreboardManager sbManager = Bukkit.getScoreboardManager();
	public final Scoreboard sb = sbManager.getNewScoreboard();
	public final Objective score = sb.registerNewObjective("Score", "dummy");

	public void onDisable() {
		PluginDescriptionFile pdfFile = this.getDescription();
		this.logger.info(pdfFile.getName() + "Version " + pdfFile.getVersion() + " Has Been Disabled!");
	}

	public void onEnable() {
		PluginDescriptionFile pdfFile = this.getDescription();
		this.logger.info(pdfFile.getName() + "Version " + pdfFile.getVersion() + " Has Been Enabled!");

		final PluginManager pm = this.getServer().getPluginManager();
		pm.registerEvents(new MyPlayerListener(this), this);
		pm.registerEvents(new QuitGame(this), this);

		// A value of 0 means "not set"; play and lobby refuse to run while the config text still
		// equals "0".
		getConfig().addDefault("Lobby", 0);
		getConfig().addDefault("Spawn", 0);

		// Copying defaults into the live config lets saveConfig write both keys to disk on first
		// start.
		getConfig().options().copyDefaults(true);
		saveConfig();
	}

	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command cmd,
			String commandLabel, String[] args) {
		// Every subcommand uses the sender's location or teleports them, so console senders are
		// rejected.
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "Only a player can use /flappy!");
			return true;
		}
		final Player p = (Player) sender;

		if (commandLabel.equalsIgnoreCase("flappy")) {
			if (args.length == 0) {
				p.sendMessage(ChatColor.GOLD + "/flappy play" + ChatColor.AQUA  + " -Start playing flappybird");
				p.sendMessage(ChatColor.GOLD + "/flappy leave" + ChatColor.AQUA  + " -Stop playing flappybird");
				if(p.isOp()){
					p.sendMessage(ChatColor.GOLD + "/flappy setlobby" + ChatColor.AQUA  + " -Set the lobby");
					p.sendMessage(ChatColor.GOLD + "/flappy setspawn" + ChatColor.AQUA  + " -Set the spawnpoint");
					p.sendMessage(ChatColor.RED + "Make sure you add point regions and the finish region! more info at - http://dev.bukkit.org/bukkit-plugins/flappybird/");
				}
			}

			// Each subcommand is tested on its own; setspawn or setlobby from a non-op silently
			// does nothing.
			if (args.length == 1) {
				if (args[0].equalsIgnoreCase("play")) {
					if(getConfig().getString("Spawn").equals("0")){
						p.sendMessage(ChatColor.RED + "Spawn is not set!");
						return true;
					}
					if(getConfig().getString("Lobby").equals("0")){
						p.sendMessage(ChatColor.RED + "Lobby is not set!");
						return true;
					}
					// A player already in a game gets no message and no second feather.
					if(!InGame.containsKey(p.getName()))
					{
						boolean isEmpty = true;

						// Empty slots come back as null, so any non-null slot, even one feather,
						// blocks joining.
						for (ItemStack item : p.getInventory().getContents())
						{
							if (item != null)
							{
								isEmpty = false;
								break;
							}
						}
						if(isEmpty)
						{	
							p.sendMessage(ChatColor.GREEN + "Let's Play FlappyBird");
							InGame.put(p.getName(), "a");
							// A stored value such as "10.0,64.0,-5.0" splits into three doubles;
							// the world is the player's current one, since no world is saved.
							String[] Sspawn = getConfig().getString("Spawn").split(",");
							World w = p.getWorld();
							double x = Double.parseDouble(Sspawn[0]);
							double y = Double.parseDouble(Sspawn[1]);
							double z = Double.parseDouble(Sspawn[2]);
							Location spawn = new Location(w,x,y,z);
							// Keeping the player's pitch and yaw means the teleport changes
							// position but not view direction.
							spawn.setPitch(p.getLocation().getPitch());
							spawn.setYaw(p.getLocation().getYaw());
							p.teleport(spawn);
							ItemStack f = new ItemStack(Material.FEATHER, 1);
							p.getInventory().addItem(new ItemStack[] { f });
							
							p.setGameMode(GameMode.SURVIVAL);
							
							p.setScoreboard(sb);
							this.score.setDisplayName(ChatColor.GOLD + "Flappy Bird");
							this.score.setDisplaySlot(DisplaySlot.SIDEBAR);
							// Setting 1 and then 0 leaves the player's entry on the sidebar with a
							// score of 0.
							Score pS = this.score.getScore(p);
							pS.setScore(1);
							pS.setScore(0);
						}
						else
							p.sendMessage(ChatColor.RED + "You need to empty your inventory before you can play!");
					}
				}
				if (args[0].equalsIgnoreCase("leave")) {
					if(InGame.containsKey(p.getName()))
					{
						String[] slobby = getConfig().getString("Lobby").split(",");
						World w = p.getWorld();
						double x = Double.parseDouble(slobby[0]);
						double y = Double.parseDouble(slobby[1]);
						double z = Double.parseDouble(slobby[2]);
						Location lobby = new Location(w,x,y,z);
						lobby.setPitch(p.getLocation().getPitch());
						lobby.setYaw(p.getLocation().getYaw());
						p.teleport(lobby);
						// Clearing removes the game's feather, so the empty-inventory check passes
						// on the next play.
						p.getInventory().clear();
						InGame.remove(p.getName());
						
						Score score = this.score.getScore(p);
						// Removes this player's line from the shared scoreboard.
						score.getScoreboard().resetScores(p);
						updateScores(p);
						updateScore();
						p.setScoreboard(sb);
					}
				}
				if (args[0].equalsIgnoreCase("lobby")) {
					if(getConfig().getString("Lobby").equals("0")){
						p.sendMessage(ChatColor.RED + "Lobby is not set!");
						return true;
					}
					// Unlike leave, this works for anyone, in a game or not, and changes no game
					// state.
					String[] slobby = getConfig().getString("Lobby").split(",");
					World w = p.getWorld();
					double x = Double.parseDouble(slobby[0]);
					double y = Double.parseDouble(slobby[1]);
					double z = Double.parseDouble(slobby[2]);
					Location lobby = new Location(w,x,y,z);
					lobby.setPitch(p.getLocation().getPitch());
					lobby.setYaw(p.getLocation().getYaw());
					p.teleport(lobby);
				}


				if (args[0].equalsIgnoreCase("setspawn") && p.isOp()) {
					// Block coordinates make the saved text whole numbers such as
					// "12.0,65.0,-3.0", which play and leave parse back.
					double x = p.getLocation().getBlockX();
					double y = p.getLocation().getBlockY();
					double z = p.getLocation().getBlockZ();
					getConfig().set("Spawn", x +","+y+","+z);
					saveConfig();
					reloadConfig();
					p.sendMessage(ChatColor.GREEN + "Spawn Set!");
				}

				if (args[0].equalsIgnoreCase("setlobby") && p.isOp()) {
					double x = p.getLocation().getBlockX();
					double y = p.getLocation().getBlockY();
					double z = p.getLocation().getBlockZ();
					getConfig().set("Lobby", x +","+y+","+z);
					saveConfig();
					reloadConfig();

					p.sendMessage(ChatColor.GREEN + "Lobby Set!");
				}
			}
		}
		// Returning true in every case stops Bukkit from printing the command's usage text.
		return true;

	}

	/**
	 * Reassigns the shared scoreboard to every online player, not just those in InGame.
	 */
	public void updateScore(){
		for (Player p : Bukkit.getOnlinePlayers()) {
			p.setScoreboard(sb);
		}
	}

	public void updateScores(Player p){
		p.setScoreboard(sb);
	}
}
