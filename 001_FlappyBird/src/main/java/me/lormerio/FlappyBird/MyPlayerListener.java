/*
 * Turns the world into a Flappy Bird style course for players listed in the plugin's InGame map,
 * which is keyed by player name. Moving over air lets a player fly again, and right-clicking with
 * a feather drops flight and pushes them up and forward. Touching any block that is not air or
 * glass sends them back to the configured spawn and resets their score. Entering regions f1 to
 * f100 adds a point, and entering region fw ends the run, sends them to the lobby and removes them
 * from InGame. While in game, the listener cancels fall damage, block placing and breaking, item
 * drops, hunger changes and every command except the exact leave command.
 */
package me.lormerio.FlappyBird;

import com.mewin.WGRegionEvents.events.RegionEnterEvent;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.scoreboard.Score;

/**
 * Every handler first checks whether the player's name is a key in plugin.InGame, so only players
 * in a game are affected. Only the presence of the key is checked, never its value.
 */
public class MyPlayerListener implements Listener{

	/**
	 * Static, so all instances share one plugin reference, and each new listener overwrites it.
	 * The handlers read InGame, score, sb, the config and the update methods through this field.
	 */
	public static FlappyBird plugin;
	public MyPlayerListener(FlappyBird instance){
		plugin = instance;
	}
	/**
	 * Looks the WorldGuard plugin up by name and returns null if it is not loaded or is not a
	 * WorldGuardPlugin. The instanceof test also covers null, so the explicit null check only
	 * makes the intent plain.
	 */
	private WorldGuardPlugin getWorldGuard(){
		// This local shadows the static plugin field inside this method.
		Plugin plugin = Bukkit.getServer().getPluginManager().getPlugin("WorldGuard");

		if(plugin == null || !(plugin instanceof WorldGuardPlugin)){
			return null; 
		}

		return (WorldGuardPlugin)plugin;
	}
	/**
	 * This is the flap. It reacts only to right clicks, on a block or in the air, while holding a
	 * feather. Creative players are skipped.
	 */
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent event){
		if(event.getAction() == Action.RIGHT_CLICK_BLOCK || event.getAction() == Action.RIGHT_CLICK_AIR){ 
			Player player = event.getPlayer();
			// Compares numeric material ids, so any stack whose type is the feather matches,
			// whatever its amount or meta.
			int id = player.getItemInHand().getType().getId();
			if(id == Material.FEATHER.getId()){
				if(plugin.InGame.containsKey(event.getPlayer().getName())){
					if(player.getGameMode() != GameMode.CREATIVE){
						// Turning flight off here lets the upward push take effect. onMove turns
						// flight back on once the player is over air again.
						player.setAllowFlight(false);
						player.setFlying(false);
						// Keeps half of the look direction horizontally and replaces its vertical
						// part with a fixed 0.4. For example, looking straight along negative z
						// gives a direction of (0, 0, -1), so the velocity is (0, 0.4, -0.5).
						// Looking steeply down still gives the same 0.4 upward push, because setY
						// overrides the scaled value.
						player.setVelocity(player.getLocation().getDirection().multiply(0.5).setY(0.4));
					}

				}	

			}
		}
	}
	/**
	 * Runs on every move of an in-game player. It does two things: it re-enables flight over air
	 * for players who are not in creative mode, and it checks for collisions for every in-game
	 * player, creative ones included.
	 */
	@EventHandler
	public void onMove(PlayerMoveEvent event){
		if(plugin.InGame.containsKey(event.getPlayer().getName())){
			if(event.getPlayer().getGameMode() != GameMode.CREATIVE){

				// Only the block directly below the feet is checked. The player becomes able to
				// fly again as soon as they are over air, so a feather click while standing on a
				// solid block does not reset flight.
				if(event.getPlayer().getLocation().getBlock().getRelative(BlockFace.DOWN).getType() == Material.AIR ){
					event.getPlayer().setAllowFlight(true);
				}
			}


			// Touching any surrounding block that is neither air nor glass sends the player back to the spawn
			if(event.getPlayer().getLocation().getBlock().getRelative(BlockFace.DOWN).getType() != Material.AIR && event.getPlayer().getLocation().getBlock().getRelative(BlockFace.DOWN).getType() != Material.GLASS ||
					event.getPlayer().getLocation().add(0, 1, 0).getBlock().getRelative(BlockFace.UP).getType() != Material.AIR && event.getPlayer().getLocation().add(0, 1, 0).getBlock().getRelative(BlockFace.UP).getType() != Material.GLASS ||
					event.getPlayer().getLocation().getBlock().getRelative(BlockFace.NORTH).getType() != Material.AIR && event.getPlayer().getLocation().getBlock().getRelative(BlockFace.NORTH).getType() != Material.GLASS ||  
					event.getPlayer().getLocation().getBlock().getRelative(BlockFace.NORTH_EAST).getType() != Material.AIR && event.getPlayer().getLocation().getBlock().getRelative(BlockFace.NORTH_EAST).getType() != Material.GLASS ||
					event.getPlayer().getLocation().getBlock().getRelative(BlockFace.NORTH_NORTH_EAST).getType() != Material.AIR && event.getPlayer().getLocation().getBlock().getRelative(BlockFace.NORTH_NORTH_EAST).getType() != Material.GLASS ||
					event.getPlayer().getLocation().getBlock().getRelative(BlockFace.NORTH_NORTH_WEST).getType() != Material.AIR && event.getPlayer().getLocation().getBlock().getRelative(BlockFace.NORTH_NORTH_WEST).getType() != Material.GLASS ||
					event.getPlayer().getLocation().getBlock().getRelative(BlockFace.NORTH_WEST).getType() != Material.AIR && event.getPlayer().getLocation().getBlock().getRelative(BlockFace.NORTH_WEST).getType() != Material.GLASS ||
					event.getPlayer().getLocation().getBlock().getRelative(BlockFace.SOUTH).getType() != Material.AIR && event.getPlayer().getLocation().getBlock().getRelative(BlockFace.SOUTH).getType() != Material.GLASS ||
					event.getPlayer().getLocation().getBlock().getRelative(BlockFace.SOUTH_EAST).getType() != Material.AIR && event.getPlayer().getLocation().getBlock().getRelative(BlockFace.SOUTH_EAST).getType() != Material.GLASS ||
					event.getPlayer().getLocation().getBlock().getRelative(BlockFace.SOUTH_SOUTH_EAST).getType() != Material.AIR && event.getPlayer().getLocation().getBlock().getRelative(BlockFace.SOUTH_SOUTH_EAST).getType() != Material.GLASS ||
					event.getPlayer().getLocation().getBlock().getRelative(BlockFace.SOUTH_SOUTH_WEST).getType() != Material.AIR && event.getPlayer().getLocation().getBlock().getRelative(BlockFace.SOUTH_SOUTH_WEST).getType() != Material.GLASS ||
					event.getPlayer().getLocation().getBlock().getRelative(BlockFace.SOUTH_WEST).getType() != Material.AIR && event.getPlayer().getLocation().getBlock().getRelative(BlockFace.SOUTH_WEST).getType() != Material.GLASS ||
					event.getPlayer().getLocation().getBlock().getRelative(BlockFace.EAST).getType() != Material.AIR && event.getPlayer().getLocation().getBlock().getRelative(BlockFace.EAST).getType() != Material.GLASS ||
					event.getPlayer().getLocation().getBlock().getRelative(BlockFace.EAST_NORTH_EAST).getType() != Material.AIR && event.getPlayer().getLocation().getBlock().getRelative(BlockFace.EAST_NORTH_EAST).getType() != Material.GLASS ||
					event.getPlayer().getLocation().getBlock().getRelative(BlockFace.EAST_SOUTH_EAST).getType() != Material.AIR && event.getPlayer().getLocation().getBlock().getRelative(BlockFace.EAST_SOUTH_EAST).getType() != Material.GLASS ||
					event.getPlayer().getLocation().getBlock().getRelative(BlockFace.WEST).getType() != Material.AIR && event.getPlayer().getLocation().getBlock().getRelative(BlockFace.WEST).getType() != Material.GLASS ||
					event.getPlayer().getLocation().getBlock().getRelative(BlockFace.WEST_NORTH_WEST).getType() != Material.AIR && event.getPlayer().getLocation().getBlock().getRelative(BlockFace.WEST_NORTH_WEST).getType() != Material.GLASS ||
					event.getPlayer().getLocation().getBlock().getRelative(BlockFace.WEST_SOUTH_WEST).getType() != Material.AIR && event.getPlayer().getLocation().getBlock().getRelative(BlockFace.WEST_SOUTH_WEST).getType() != Material.GLASS ||


					event.getPlayer().getLocation().add(0, 1, 0).getBlock().getRelative(BlockFace.NORTH).getType() != Material.AIR && event.getPlayer().getLocation().add(0, 1, 0).getBlock().getRelative(BlockFace.NORTH).getType() != Material.GLASS ||  
					event.getPlayer().getLocation().add(0, 1, 0).getBlock().getRelative(BlockFace.NORTH_EAST).getType() != Material.AIR && event.getPlayer().getLocation().add(0, 1, 0).getBlock().getRelative(BlockFace.NORTH_EAST).getType() != Material.GLASS ||
					event.getPlayer().getLocation().add(0, 1, 0).getBlock().getRelative(BlockFace.NORTH_NORTH_EAST).getType() != Material.AIR && event.getPlayer().getLocation().add(0, 1, 0).getBlock().getRelative(BlockFace.NORTH_NORTH_EAST).getType() != Material.GLASS ||
					event.getPlayer().getLocation().add(0, 1, 0).getBlock().getRelative(BlockFace.NORTH_NORTH_WEST).getType() != Material.AIR && event.getPlayer().getLocation().add(0, 1, 0).getBlock().getRelative(BlockFace.NORTH_NORTH_WEST).getType() != Material.GLASS ||
					event.getPlayer().getLocation().add(0, 1, 0).getBlock().getRelative(BlockFace.NORTH_WEST).getType() != Material.AIR && event.getPlayer().getLocation().add(0, 1, 0).getBlock().getRelative(BlockFace.NORTH_WEST).getType() != Material.GLASS ||
					event.getPlayer().getLocation().add(0, 1, 0).getBlock().getRelative(BlockFace.SOUTH).getType() != Material.AIR && event.getPlayer().getLocation().add(0, 1, 0).getBlock().getRelative(BlockFace.SOUTH).getType() != Material.GLASS ||
					event.getPlayer().getLocation().add(0, 1, 0).getBlock().getRelative(BlockFace.SOUTH_EAST).getType() != Material.AIR && event.getPlayer().getLocation().add(0, 1, 0).getBlock().getRelative(BlockFace.SOUTH_EAST).getType() != Material.GLASS ||
					event.getPlayer().getLocation().add(0, 1, 0).getBlock().getRelative(BlockFace.SOUTH_SOUTH_EAST).getType() != Material.AIR && event.getPlayer().getLocation().add(0, 1, 0).getBlock().getRelative(BlockFace.SOUTH_SOUTH_EAST).getType() != Material.GLASS ||
					event.getPlayer().getLocation().add(0, 1, 0).getBlock().getRelative(BlockFace.SOUTH_SOUTH_WEST).getType() != Material.AIR && event.getPlayer().getLocation().add(0, 1, 0).getBlock().getRelative(BlockFace.SOUTH_SOUTH_WEST).getType() != Material.GLASS ||
					event.getPlayer().getLocation().add(0, 1, 0).getBlock().getRelative(BlockFace.SOUTH_WEST).getType() != Material.AIR && event.getPlayer().getLocation().add(0, 1, 0).getBlock().getRelative(BlockFace.SOUTH_WEST).getType() != Material.GLASS ||
					event.getPlayer().getLocation().add(0, 1, 0).getBlock().getRelative(BlockFace.EAST).getType() != Material.AIR && event.getPlayer().getLocation().add(0, 1, 0).getBlock().getRelative(BlockFace.EAST).getType() != Material.GLASS ||
					event.getPlayer().getLocation().add(0, 1, 0).getBlock().getRelative(BlockFace.EAST_NORTH_EAST).getType() != Material.AIR && event.getPlayer().getLocation().add(0, 1, 0).getBlock().getRelative(BlockFace.EAST_NORTH_EAST).getType() != Material.GLASS ||
					event.getPlayer().getLocation().add(0, 1, 0).getBlock().getRelative(BlockFace.EAST_SOUTH_EAST).getType() != Material.AIR && event.getPlayer().getLocation().add(0, 1, 0).getBlock().getRelative(BlockFace.EAST_SOUTH_EAST).getType() != Material.GLASS ||
					event.getPlayer().getLocation().add(0, 1, 0).getBlock().getRelative(BlockFace.WEST).getType() != Material.AIR && event.getPlayer().getLocation().add(0, 1, 0).getBlock().getRelative(BlockFace.WEST).getType() != Material.GLASS ||
					event.getPlayer().getLocation().add(0, 1, 0).getBlock().getRelative(BlockFace.WEST_NORTH_WEST).getType() != Material.AIR && event.getPlayer().getLocation().add(0, 1, 0).getBlock().getRelative(BlockFace.WEST_NORTH_WEST).getType() != Material.GLASS ||
					event.getPlayer().getLocation().add(0, 1, 0).getBlock().getRelative(BlockFace.WEST_SOUTH_WEST).getType() != Material.AIR && event.getPlayer().getLocation().add(0, 1, 0).getBlock().getRelative(BlockFace.WEST_SOUTH_WEST).getType() != Material.GLASS
					){

				// Because && binds tighter than ||, each line of the condition above is one test:
				// this block is neither air nor glass, and any single true test triggers the
				// reset. The checks cover the block below the feet, the block above the head, and
				// the horizontal ring of faces at both feet and head level. Glass counts as open
				// space, so it can be used for walls the player may brush against. The Spawn
				// config value must hold "x,y,z". A missing key, fewer than three parts or a
				// non-number makes this throw, and then no teleport or score reset happens.
				String[] Sspawn = plugin.getConfig().getString("Spawn").split(",");
					double x, y, z;
					// The spawn is built in the player's current world, because the config holds
					// only coordinates.
					World w = event.getPlayer().getWorld();
					x = Double.parseDouble(Sspawn[0]);
					y = Double.parseDouble(Sspawn[1]);
					z = Double.parseDouble(Sspawn[2]);
					Location spawn = new Location(w, x, y, z);
					// Copying pitch and yaw keeps the player's view direction after the teleport.
					// For example, a player facing yaw 90 still faces yaw 90 at the spawn.
					spawn.setPitch(event.getPlayer().getLocation().getPitch());
					spawn.setYaw(event.getPlayer().getLocation().getYaw());
					event.getPlayer().teleport(spawn);
					// The score is shown before it is zeroed, so the message carries the value
					// reached on this attempt. The player stays in InGame, so the next attempt
					// starts from the spawn at 0.
					Score pS = plugin.score.getScore(event.getPlayer());
					event.getPlayer().sendMessage(ChatColor.GREEN + "Score: "+pS.getScore());
					pS.setScore(0);

			}		

		}		
	}

	/**
	 * Scoring and finishing are driven by region entry events from the region events library.
	 * Region ids are compared case-insensitively, so "F7" and "f7" count the same.
	 */
	@EventHandler
	public void onRegionEnter(RegionEnterEvent e){
		Player p = e.getPlayer();
		if(plugin.InGame.containsKey(p.getName())){
			// Exactly the ids f1 through f100 score. Any other id, such as f0 or f101, adds
			// nothing. Each entry adds one point, so entering the same region again after leaving
			// it counts again.
			if(e.getRegion().getId().equalsIgnoreCase("f1")
					|| e.getRegion().getId().equalsIgnoreCase("f2") 
					|| e.getRegion().getId().equalsIgnoreCase("f3") 
					|| e.getRegion().getId().equalsIgnoreCase("f4") 
					|| e.getRegion().getId().equalsIgnoreCase("f5") 
					|| e.getRegion().getId().equalsIgnoreCase("f6") 
					|| e.getRegion().getId().equalsIgnoreCase("f7") 
					|| e.getRegion().getId().equalsIgnoreCase("f8") 
					|| e.getRegion().getId().equalsIgnoreCase("f9") 
					|| e.getRegion().getId().equalsIgnoreCase("f10") 
					|| e.getRegion().getId().equalsIgnoreCase("f11") 
					|| e.getRegion().getId().equalsIgnoreCase("f12") 
					|| e.getRegion().getId().equalsIgnoreCase("f13") 
					|| e.getRegion().getId().equalsIgnoreCase("f14") 
					|| e.getRegion().getId().equalsIgnoreCase("f15") 
					|| e.getRegion().getId().equalsIgnoreCase("f16") 
					|| e.getRegion().getId().equalsIgnoreCase("f17") 
					|| e.getRegion().getId().equalsIgnoreCase("f18") 
					|| e.getRegion().getId().equalsIgnoreCase("f19") 
					|| e.getRegion().getId().equalsIgnoreCase("f20") 
					|| e.getRegion().getId().equalsIgnoreCase("f21") 
					|| e.getRegion().getId().equalsIgnoreCase("f22") 
					|| e.getRegion().getId().equalsIgnoreCase("f23") 
					|| e.getRegion().getId().equalsIgnoreCase("f24") 
					|| e.getRegion().getId().equalsIgnoreCase("f25") 
					|| e.getRegion().getId().equalsIgnoreCase("f26") 
					|| e.getRegion().getId().equalsIgnoreCase("f27") 
					|| e.getRegion().getId().equalsIgnoreCase("f28") 
					|| e.getRegion().getId().equalsIgnoreCase("f29") 
					|| e.getRegion().getId().equalsIgnoreCase("f30") 
					|| e.getRegion().getId().equalsIgnoreCase("f31") 
					|| e.getRegion().getId().equalsIgnoreCase("f32") 
					|| e.getRegion().getId().equalsIgnoreCase("f33") 
					|| e.getRegion().getId().equalsIgnoreCase("f34") 
					|| e.getRegion().getId().equalsIgnoreCase("f35") 
					|| e.getRegion().getId().equalsIgnoreCase("f36") 
					|| e.getRegion().getId().equalsIgnoreCase("f37") 
					|| e.getRegion().getId().equalsIgnoreCase("f38") 
					|| e.getRegion().getId().equalsIgnoreCase("f39") 
					|| e.getRegion().getId().equalsIgnoreCase("f40") 
					|| e.getRegion().getId().equalsIgnoreCase("f41") 
					|| e.getRegion().getId().equalsIgnoreCase("f42") 
					|| e.getRegion().getId().equalsIgnoreCase("f43") 
					|| e.getRegion().getId().equalsIgnoreCase("f44") 
					|| e.getRegion().getId().equalsIgnoreCase("f45") 
					|| e.getRegion().getId().equalsIgnoreCase("f46") 
					|| e.getRegion().getId().equalsIgnoreCase("f47") 
					|| e.getRegion().getId().equalsIgnoreCase("f48") 
					|| e.getRegion().getId().equalsIgnoreCase("f49") 
					|| e.getRegion().getId().equalsIgnoreCase("f50") 
					|| e.getRegion().getId().equalsIgnoreCase("f51") 
					|| e.getRegion().getId().equalsIgnoreCase("f52") 
					|| e.getRegion().getId().equalsIgnoreCase("f53") 
					|| e.getRegion().getId().equalsIgnoreCase("f54") 
					|| e.getRegion().getId().equalsIgnoreCase("f55") 
					|| e.getRegion().getId().equalsIgnoreCase("f56") 
					|| e.getRegion().getId().equalsIgnoreCase("f57") 
					|| e.getRegion().getId().equalsIgnoreCase("f58") 
					|| e.getRegion().getId().equalsIgnoreCase("f59") 
					|| e.getRegion().getId().equalsIgnoreCase("f60") 
					|| e.getRegion().getId().equalsIgnoreCase("f61") 
					|| e.getRegion().getId().equalsIgnoreCase("f62") 
					|| e.getRegion().getId().equalsIgnoreCase("f63") 
					|| e.getRegion().getId().equalsIgnoreCase("f64") 
					|| e.getRegion().getId().equalsIgnoreCase("f65") 
					|| e.getRegion().getId().equalsIgnoreCase("f66") 
					|| e.getRegion().getId().equalsIgnoreCase("f67") 
					|| e.getRegion().getId().equalsIgnoreCase("f68") 
					|| e.getRegion().getId().equalsIgnoreCase("f69") 
					|| e.getRegion().getId().equalsIgnoreCase("f70") 
					|| e.getRegion().getId().equalsIgnoreCase("f71") 
					|| e.getRegion().getId().equalsIgnoreCase("f72") 
					|| e.getRegion().getId().equalsIgnoreCase("f73") 
					|| e.getRegion().getId().equalsIgnoreCase("f74") 
					|| e.getRegion().getId().equalsIgnoreCase("f75") 
					|| e.getRegion().getId().equalsIgnoreCase("f76") 
					|| e.getRegion().getId().equalsIgnoreCase("f77") 
					|| e.getRegion().getId().equalsIgnoreCase("f78") 
					|| e.getRegion().getId().equalsIgnoreCase("f79") 
					|| e.getRegion().getId().equalsIgnoreCase("f80") 
					|| e.getRegion().getId().equalsIgnoreCase("f81") 
					|| e.getRegion().getId().equalsIgnoreCase("f82") 
					|| e.getRegion().getId().equalsIgnoreCase("f83") 
					|| e.getRegion().getId().equalsIgnoreCase("f84") 
					|| e.getRegion().getId().equalsIgnoreCase("f85") 
					|| e.getRegion().getId().equalsIgnoreCase("f86") 
					|| e.getRegion().getId().equalsIgnoreCase("f87") 
					|| e.getRegion().getId().equalsIgnoreCase("f88") 
					|| e.getRegion().getId().equalsIgnoreCase("f89") 
					|| e.getRegion().getId().equalsIgnoreCase("f90") 
					|| e.getRegion().getId().equalsIgnoreCase("f91") 
					|| e.getRegion().getId().equalsIgnoreCase("f92") 
					|| e.getRegion().getId().equalsIgnoreCase("f93") 
					|| e.getRegion().getId().equalsIgnoreCase("f94") 
					|| e.getRegion().getId().equalsIgnoreCase("f95") 
					|| e.getRegion().getId().equalsIgnoreCase("f96") 
					|| e.getRegion().getId().equalsIgnoreCase("f97") 
					|| e.getRegion().getId().equalsIgnoreCase("f98") 
					|| e.getRegion().getId().equalsIgnoreCase("f99") 
					|| e.getRegion().getId().equalsIgnoreCase("f100")){
				Score pS = plugin.score.getScore(p);
				pS.setScore(pS.getScore()+1);
			}
			// Checked separately from the f-regions, so a region named fw never scores a point and
			// only ends the run.
			if(e.getRegion().getId().equalsIgnoreCase("fw")){
				Score pS = plugin.score.getScore(e.getPlayer());
				// The final score is reported before the scores are reset further down.
				e.getPlayer().sendMessage(ChatColor.GREEN + "Congrats! Your Final Score: "+pS.getScore());
				// Lobby is read the same way as Spawn: "x,y,z" in the player's current world, with
				// pitch and yaw kept from the player. A bad or missing value throws before the
				// teleport, and the player then stays in InGame.
				String[] slobby = plugin.getConfig().getString("Lobby").split(",");
				double x, y, z;
				World w = p.getWorld();
				x = Double.parseDouble(slobby[0]);
				y = Double.parseDouble(slobby[1]);
				z = Double.parseDouble(slobby[2]);
				Location lobby = new Location(w, x, y, z);
				lobby.setPitch(p.getLocation().getPitch());
				lobby.setYaw(p.getLocation().getYaw());
				p.teleport(lobby);
				// Clearing the inventory also removes the feather used for flapping.
				p.getInventory().clear();
				Score score = plugin.score.getScore(p);
				// Clears this player's entries on the scoreboard that holds their score. The
				// plugin is then told to update scores for this player and overall, and the player
				// is shown the plugin's scoreboard sb.
				score.getScoreboard().resetScores(p);
				plugin.updateScores(p);
				plugin.updateScore();
				p.setScoreboard(plugin.sb);
				// The player is removed from InGame last, so every in-game guard in this listener
				// stays active until the exit has finished. After this, the command filter lets
				// the player use commands again.
				plugin.InGame.remove(p.getName());


			}

		}
	}
	/**
	 * Only fall damage is cancelled, and only for in-game players. Other damage causes still
	 * apply, and so does fall damage for anyone not in InGame.
	 */
	@EventHandler
	public void damage(EntityDamageEvent event){

		if(event.getEntity() instanceof Player){

			// The cast is safe because of the instanceof check above.
			Player player = (Player)event.getEntity();
			if(event.getCause() == EntityDamageEvent.DamageCause.FALL ){
				if(plugin.InGame.containsKey(player.getName())){
					event.setCancelled(true);

				}

			}		

		}
	}
	/**
	 * In-game players cannot change the course: block placing is cancelled here and block breaking
	 * just below.
	 */
	@EventHandler
	public void playerPlaceBlock(BlockPlaceEvent e){
		Player player = e.getPlayer();
		if(plugin.InGame.containsKey(player.getName())){
			e.setCancelled(true);
		}
	}

	@EventHandler
	public void playerBreakBlock(BlockBreakEvent e){
		Player player = e.getPlayer();
		if(plugin.InGame.containsKey(player.getName())){
			e.setCancelled(true);
		}
	}

	/**
	 * Cancelling drops keeps the feather in the player's inventory for the whole run.
	 */
	@EventHandler
	public void playerDropItem(PlayerDropItemEvent e){
		Player player = e.getPlayer();
		if(plugin.InGame.containsKey(player.getName())){
			e.setCancelled(true);
		}
	}

	/**
	 * The food level of in-game players stays fixed. The check uses the HumanEntity's name, so it
	 * matches the same name keys as the Player checks.
	 */
	@EventHandler
	public void PlayerGetHungry(FoodLevelChangeEvent e){
		HumanEntity entity = e.getEntity();
		if(plugin.InGame.containsKey(entity.getName())){
			e.setCancelled(true);
		}
	}
	/**
	 * HIGHEST priority makes this handler run after lower-priority handlers of other plugins, so
	 * its cancellation is the one in place when those plugins' monitors see the event.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)                                                                                                       
	public void onCommand(PlayerCommandPreprocessEvent e) {   
		Player p =  e.getPlayer();
		if(plugin.InGame.containsKey(p.getName())){
			// The match is exact and case-sensitive. "/flappy leave" passes, but "/Flappy leave",
			// "/flappy  leave" or "/flappy leave now" are cancelled, and the player is shown the
			// only allowed command instead.
			if (!e.getMessage().equals("/flappy leave")) {
				e.setCancelled(true);
				p.sendMessage(ChatColor.RED + "/flappy leave");
			}
		}
	}




}
