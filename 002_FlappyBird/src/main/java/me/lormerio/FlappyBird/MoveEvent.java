/*
 * Turns any touch of a block other than air, glass or a sign into a crash, but only for players
 * listed in the plugin's InGame map. The probe checks the block under the feet and the block two
 * above the feet. It also checks the blocks 0.4 to either side along x and along z, at foot height
 * and at head height. On a crash, each of map1 to map7 that holds the player's name runs four
 * steps: a teleport to that map's spawn, the personal-best and top-five update, the score message,
 * then a delayed score reset. The records must read the score before it is set to 0, so the resets
 * come last.
 */
package me.lormerio.FlappyBird;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.scoreboard.Score;
import org.bukkit.util.Vector;

/**
 * Move listener for players in a game. It detects collisions, then handles the return to the
 * spawn and score keeping for each of the seven maps.
 */
public class MoveEvent implements Listener {
	
	/**
	 * Stores the plugin in the static field, so the listener built most recently decides which
	 * plugin every instance and every delayed task of this class reaches.
	 */
	public MoveEvent(FlappyBird instance) {
		plugin = instance;
	}
	/**
	 * Shared by all instances. onMove reaches InGame, map1 to map7, scoremsg, the score sources
	 * and the three configs through it, and the Runnables queued at each crash read it again only
	 * when they run.
	 */
	public static FlappyBird plugin;

	/**
	 * Map1world to Map7world each hold the world name read from getCustomConfigb for their map's
	 * spawn. Each one is rewritten on every crash in that map just before the Location is built,
	 * so between crashes it keeps whatever the last crash read.
	 */
	public static String Map1world;
	public static String Map2world;
	public static String Map3world;
	public static String Map4world;
	public static String Map5world;
	public static String Map6world;
	public static String Map7world;
	public static String Lworld;
	
	/**
	 * Ends a player's run when a block other than air, glass or a sign touches them. It sends them
	 * to the map's spawn, records a raised personal best and any top-five place, reports the
	 * score, and clears it. Bests live in getCustomConfig under MapN.<player name>. The board
	 * lives under tMapN.<slot>.score and tMapN.<slot>.name, with slots 1 to 5 in descending order.
	 * Spawn positions come from getCustomConfigb, and message texts come from getCustomConfiga.
	 */
	@EventHandler
	public boolean onMove(final PlayerMoveEvent event) {
		// p and event.getPlayer() name the same player; the code below switches between the two
		// freely.
		final Player p = event.getPlayer();
		// Membership is checked by player name, so a player not in InGame gets no block checks, no
		// teleport and no scoring, and the method falls through to its final return.
		if(plugin.InGame.containsKey(event.getPlayer().getName())) {
			
			// While the player is flying, each move event takes away their permission to fly. A
			// player on the ground keeps whatever allow-flight setting they had.
			if(event.getPlayer().isFlying()) {
		        	event.getPlayer().setAllowFlight(false);
		           }

			// The run ends when anything other than air, glass or a sign touches the player's feet, head or sides
			if((event.getPlayer().getLocation().getBlock().getRelative(BlockFace.DOWN).getType()!= Material.AIR && event.getPlayer().getLocation().getBlock().getRelative(BlockFace.DOWN).getType()!= Material.GLASS && event.getPlayer().getLocation().getBlock().getRelative(BlockFace.DOWN).getType()!= Material.SIGN_POST && event.getPlayer().getLocation().getBlock().getRelative(BlockFace.DOWN).getType()!= Material.WALL_SIGN) ||
					(event.getPlayer().getLocation().add(0, 1, 0).getBlock().getRelative(BlockFace.UP).getType()!= Material.AIR && event.getPlayer().getLocation().add(0, 1, 0).getBlock().getRelative(BlockFace.UP).getType()!= Material.GLASS && event.getPlayer().getLocation().add(0, 1, 0).getBlock().getRelative(BlockFace.UP).getType()!= Material.SIGN_POST && event.getPlayer().getLocation().add(0, 1, 0).getBlock().getRelative(BlockFace.UP).getType()!= Material.WALL_SIGN) ||
			        (event.getPlayer().getLocation().add(0.4, 0, 0).getBlock().getRelative(BlockFace.NORTH,0).getType()!= Material.AIR && event.getPlayer().getLocation().add(0.4, 0, 0).getBlock().getRelative(BlockFace.NORTH,0).getType()!= Material.GLASS && event.getPlayer().getLocation().add(0.4, 0, 0).getBlock().getRelative(BlockFace.NORTH,0).getType()!= Material.SIGN_POST && event.getPlayer().getLocation().add(0.4, 0, 0).getBlock().getRelative(BlockFace.NORTH,0).getType()!= Material.WALL_SIGN) ||
			        (event.getPlayer().getLocation().add(0.4, 0, 0).getBlock().getRelative(BlockFace.SOUTH,0).getType()!= Material.AIR && event.getPlayer().getLocation().add(0.4, 0, 0).getBlock().getRelative(BlockFace.SOUTH,0).getType()!= Material.GLASS && event.getPlayer().getLocation().add(0.4, 0, 0).getBlock().getRelative(BlockFace.SOUTH,0).getType()!= Material.SIGN_POST && event.getPlayer().getLocation().add(0.4, 0, 0).getBlock().getRelative(BlockFace.SOUTH,0).getType()!= Material.WALL_SIGN) ||
			        (event.getPlayer().getLocation().add(0.4, 0, 0).getBlock().getRelative(BlockFace.EAST,0).getType()!= Material.AIR && event.getPlayer().getLocation().add(0.4, 0, 0).getBlock().getRelative(BlockFace.EAST,0).getType()!= Material.GLASS && event.getPlayer().getLocation().add(0.4, 0, 0).getBlock().getRelative(BlockFace.EAST,0).getType()!= Material.SIGN_POST && event.getPlayer().getLocation().add(0.4, 0, 0).getBlock().getRelative(BlockFace.EAST,0).getType()!= Material.WALL_SIGN) ||
			        (event.getPlayer().getLocation().add(0.4, 0, 0).getBlock().getRelative(BlockFace.WEST,0).getType()!= Material.AIR && event.getPlayer().getLocation().add(0.4, 0, 0).getBlock().getRelative(BlockFace.WEST,0).getType()!= Material.GLASS && event.getPlayer().getLocation().add(0.4, 0, 0).getBlock().getRelative(BlockFace.WEST,0).getType()!= Material.SIGN_POST && event.getPlayer().getLocation().add(0.4, 0, 0).getBlock().getRelative(BlockFace.WEST,0).getType()!= Material.WALL_SIGN) ||
			        (event.getPlayer().getLocation().add(-0.4, 0, 0).getBlock().getRelative(BlockFace.NORTH,0).getType()!= Material.AIR && event.getPlayer().getLocation().add(-0.4, 0, 0).getBlock().getRelative(BlockFace.NORTH,0).getType()!= Material.GLASS && event.getPlayer().getLocation().add(-0.4, 0, 0).getBlock().getRelative(BlockFace.NORTH,0).getType()!= Material.SIGN_POST && event.getPlayer().getLocation().add(-0.4, 0, 0).getBlock().getRelative(BlockFace.NORTH,0).getType()!= Material.WALL_SIGN) ||
			        (event.getPlayer().getLocation().add(-0.4, 0, 0).getBlock().getRelative(BlockFace.SOUTH,0).getType()!= Material.AIR && event.getPlayer().getLocation().add(-0.4, 0, 0).getBlock().getRelative(BlockFace.SOUTH,0).getType()!= Material.GLASS && event.getPlayer().getLocation().add(-0.4, 0, 0).getBlock().getRelative(BlockFace.SOUTH,0).getType()!= Material.SIGN_POST && event.getPlayer().getLocation().add(-0.4, 0, 0).getBlock().getRelative(BlockFace.SOUTH,0).getType()!= Material.WALL_SIGN) ||
			        (event.getPlayer().getLocation().add(-0.4, 0, 0).getBlock().getRelative(BlockFace.EAST,0).getType()!= Material.AIR && event.getPlayer().getLocation().add(-0.4, 0, 0).getBlock().getRelative(BlockFace.EAST,0).getType()!= Material.GLASS && event.getPlayer().getLocation().add(-0.4, 0, 0).getBlock().getRelative(BlockFace.EAST,0).getType()!= Material.SIGN_POST && event.getPlayer().getLocation().add(-0.4, 0, 0).getBlock().getRelative(BlockFace.EAST,0).getType()!= Material.WALL_SIGN) ||
			        (event.getPlayer().getLocation().add(-0.4, 0, 0).getBlock().getRelative(BlockFace.WEST,0).getType()!= Material.AIR && event.getPlayer().getLocation().add(-0.4, 0, 0).getBlock().getRelative(BlockFace.WEST,0).getType()!= Material.GLASS && event.getPlayer().getLocation().add(-0.4, 0, 0).getBlock().getRelative(BlockFace.WEST,0).getType()!= Material.SIGN_POST && event.getPlayer().getLocation().add(-0.4, 0, 0).getBlock().getRelative(BlockFace.WEST,0).getType()!= Material.WALL_SIGN) ||
			        (event.getPlayer().getLocation().add(0.4, 1, 0).getBlock().getRelative(BlockFace.NORTH,0).getType()!= Material.AIR && event.getPlayer().getLocation().add(0.4, 1, 0).getBlock().getRelative(BlockFace.NORTH,0).getType()!= Material.GLASS && event.getPlayer().getLocation().add(0.4, 1, 0).getBlock().getRelative(BlockFace.NORTH,0).getType()!= Material.SIGN_POST && event.getPlayer().getLocation().add(0.4, 1, 0).getBlock().getRelative(BlockFace.NORTH,0).getType()!= Material.WALL_SIGN) ||
			        (event.getPlayer().getLocation().add(0.4, 1, 0).getBlock().getRelative(BlockFace.SOUTH,0).getType()!= Material.AIR && event.getPlayer().getLocation().add(0.4, 1, 0).getBlock().getRelative(BlockFace.SOUTH,0).getType()!= Material.GLASS && event.getPlayer().getLocation().add(0.4, 1, 0).getBlock().getRelative(BlockFace.SOUTH,0).getType()!= Material.SIGN_POST && event.getPlayer().getLocation().add(0.4, 1, 0).getBlock().getRelative(BlockFace.SOUTH,0).getType()!= Material.WALL_SIGN) ||
			        (event.getPlayer().getLocation().add(0.4, 1, 0).getBlock().getRelative(BlockFace.EAST,0).getType()!= Material.AIR && event.getPlayer().getLocation().add(0.4, 1, 0).getBlock().getRelative(BlockFace.EAST,0).getType()!= Material.GLASS && event.getPlayer().getLocation().add(0.4, 1, 0).getBlock().getRelative(BlockFace.EAST,0).getType()!= Material.SIGN_POST && event.getPlayer().getLocation().add(0.4, 1, 0).getBlock().getRelative(BlockFace.EAST,0).getType()!= Material.WALL_SIGN) ||
			        (event.getPlayer().getLocation().add(0.4, 1, 0).getBlock().getRelative(BlockFace.WEST,0).getType()!= Material.AIR && event.getPlayer().getLocation().add(0.4, 1, 0).getBlock().getRelative(BlockFace.WEST,0).getType()!= Material.GLASS && event.getPlayer().getLocation().add(0.4, 1, 0).getBlock().getRelative(BlockFace.WEST,0).getType()!= Material.SIGN_POST && event.getPlayer().getLocation().add(0.4, 1, 0).getBlock().getRelative(BlockFace.WEST,0).getType()!= Material.WALL_SIGN) ||
			        (event.getPlayer().getLocation().add(-0.4, 1, 0).getBlock().getRelative(BlockFace.NORTH,0).getType()!= Material.AIR && event.getPlayer().getLocation().add(-0.4, 1, 0).getBlock().getRelative(BlockFace.NORTH,0).getType()!= Material.GLASS && event.getPlayer().getLocation().add(-0.4, 1, 0).getBlock().getRelative(BlockFace.NORTH,0).getType()!= Material.SIGN_POST && event.getPlayer().getLocation().add(-0.4, 1, 0).getBlock().getRelative(BlockFace.NORTH,0).getType()!= Material.WALL_SIGN) ||
			        (event.getPlayer().getLocation().add(-0.4, 1, 0).getBlock().getRelative(BlockFace.SOUTH,0).getType()!= Material.AIR && event.getPlayer().getLocation().add(-0.4, 1, 0).getBlock().getRelative(BlockFace.SOUTH,0).getType()!= Material.GLASS && event.getPlayer().getLocation().add(-0.4, 1, 0).getBlock().getRelative(BlockFace.SOUTH,0).getType()!= Material.SIGN_POST && event.getPlayer().getLocation().add(-0.4, 1, 0).getBlock().getRelative(BlockFace.SOUTH,0).getType()!= Material.WALL_SIGN) ||
			        (event.getPlayer().getLocation().add(-0.4, 1, 0).getBlock().getRelative(BlockFace.EAST,0).getType()!= Material.AIR && event.getPlayer().getLocation().add(-0.4, 1, 0).getBlock().getRelative(BlockFace.EAST,0).getType()!= Material.GLASS && event.getPlayer().getLocation().add(-0.4, 1, 0).getBlock().getRelative(BlockFace.EAST,0).getType()!= Material.SIGN_POST && event.getPlayer().getLocation().add(-0.4, 1, 0).getBlock().getRelative(BlockFace.EAST,0).getType()!= Material.WALL_SIGN) ||
			        (event.getPlayer().getLocation().add(-0.4, 1, 0).getBlock().getRelative(BlockFace.WEST,0).getType()!= Material.AIR && event.getPlayer().getLocation().add(-0.4, 1, 0).getBlock().getRelative(BlockFace.WEST,0).getType()!= Material.GLASS && event.getPlayer().getLocation().add(-0.4, 1, 0).getBlock().getRelative(BlockFace.WEST,0).getType()!= Material.SIGN_POST && event.getPlayer().getLocation().add(-0.4, 1, 0).getBlock().getRelative(BlockFace.WEST,0).getType()!= Material.WALL_SIGN) ||
			        (event.getPlayer().getLocation().add(0, 0, 0.4).getBlock().getRelative(BlockFace.NORTH,0).getType()!= Material.AIR && event.getPlayer().getLocation().add(0, 0, 0.4).getBlock().getRelative(BlockFace.NORTH,0).getType()!= Material.GLASS && event.getPlayer().getLocation().add(0, 0, 0.4).getBlock().getRelative(BlockFace.NORTH,0).getType()!= Material.SIGN_POST && event.getPlayer().getLocation().add(0, 0, 0.4).getBlock().getRelative(BlockFace.NORTH,0).getType()!= Material.WALL_SIGN) ||
			        (event.getPlayer().getLocation().add(0, 0, 0.4).getBlock().getRelative(BlockFace.SOUTH,0).getType()!= Material.AIR && event.getPlayer().getLocation().add(0, 0, 0.4).getBlock().getRelative(BlockFace.SOUTH,0).getType()!= Material.GLASS && event.getPlayer().getLocation().add(0, 0, 0.4).getBlock().getRelative(BlockFace.SOUTH,0).getType()!= Material.SIGN_POST && event.getPlayer().getLocation().add(0, 0, 0.4).getBlock().getRelative(BlockFace.SOUTH,0).getType()!= Material.WALL_SIGN) ||
			        (event.getPlayer().getLocation().add(0, 0, 0.4).getBlock().getRelative(BlockFace.EAST,0).getType()!= Material.AIR && event.getPlayer().getLocation().add(0, 0, 0.4).getBlock().getRelative(BlockFace.EAST,0).getType()!= Material.GLASS && event.getPlayer().getLocation().add(0, 0, 0.4).getBlock().getRelative(BlockFace.EAST,0).getType()!= Material.SIGN_POST && event.getPlayer().getLocation().add(0, 0, 0.4).getBlock().getRelative(BlockFace.EAST,0).getType()!= Material.WALL_SIGN) ||
			        (event.getPlayer().getLocation().add(0, 0, 0.4).getBlock().getRelative(BlockFace.WEST,0).getType()!= Material.AIR && event.getPlayer().getLocation().add(0, 0, 0.4).getBlock().getRelative(BlockFace.WEST,0).getType()!= Material.GLASS && event.getPlayer().getLocation().add(0, 0, 0.4).getBlock().getRelative(BlockFace.WEST,0).getType()!= Material.SIGN_POST && event.getPlayer().getLocation().add(0, 0, 0.4).getBlock().getRelative(BlockFace.WEST,0).getType()!= Material.WALL_SIGN) ||
			        (event.getPlayer().getLocation().add(0, 0, -0.4).getBlock().getRelative(BlockFace.NORTH,0).getType()!= Material.AIR && event.getPlayer().getLocation().add(0, 0, -0.4).getBlock().getRelative(BlockFace.NORTH,0).getType()!= Material.GLASS && event.getPlayer().getLocation().add(0, 0, -0.4).getBlock().getRelative(BlockFace.NORTH,0).getType()!= Material.SIGN_POST && event.getPlayer().getLocation().add(0, 0, -0.4).getBlock().getRelative(BlockFace.NORTH,0).getType()!= Material.WALL_SIGN) ||
			        (event.getPlayer().getLocation().add(0, 0, -0.4).getBlock().getRelative(BlockFace.SOUTH,0).getType()!= Material.AIR && event.getPlayer().getLocation().add(0, 0, -0.4).getBlock().getRelative(BlockFace.SOUTH,0).getType()!= Material.GLASS && event.getPlayer().getLocation().add(0, 0, -0.4).getBlock().getRelative(BlockFace.SOUTH,0).getType()!= Material.SIGN_POST && event.getPlayer().getLocation().add(0, 0, -0.4).getBlock().getRelative(BlockFace.SOUTH,0).getType()!= Material.WALL_SIGN) ||
			        (event.getPlayer().getLocation().add(0, 0, -0.4).getBlock().getRelative(BlockFace.EAST,0).getType()!= Material.AIR && event.getPlayer().getLocation().add(0, 0, -0.4).getBlock().getRelative(BlockFace.EAST,0).getType()!= Material.GLASS && event.getPlayer().getLocation().add(0, 0, -0.4).getBlock().getRelative(BlockFace.EAST,0).getType()!= Material.SIGN_POST && event.getPlayer().getLocation().add(0, 0, -0.4).getBlock().getRelative(BlockFace.EAST,0).getType()!= Material.WALL_SIGN) ||
			        (event.getPlayer().getLocation().add(0, 0, -0.4).getBlock().getRelative(BlockFace.WEST,0).getType()!= Material.AIR && event.getPlayer().getLocation().add(0, 0, -0.4).getBlock().getRelative(BlockFace.WEST,0).getType()!= Material.GLASS && event.getPlayer().getLocation().add(0, 0, -0.4).getBlock().getRelative(BlockFace.WEST,0).getType()!= Material.SIGN_POST && event.getPlayer().getLocation().add(0, 0, -0.4).getBlock().getRelative(BlockFace.WEST,0).getType()!= Material.WALL_SIGN) ||
			        (event.getPlayer().getLocation().add(0, 1, 0.4).getBlock().getRelative(BlockFace.NORTH,0).getType()!= Material.AIR && event.getPlayer().getLocation().add(0, 1, 0.4).getBlock().getRelative(BlockFace.NORTH,0).getType()!= Material.GLASS && event.getPlayer().getLocation().add(0, 1, 0.4).getBlock().getRelative(BlockFace.NORTH,0).getType()!= Material.SIGN_POST && event.getPlayer().getLocation().add(0, 1, 0.4).getBlock().getRelative(BlockFace.NORTH,0).getType()!= Material.WALL_SIGN) ||
			        (event.getPlayer().getLocation().add(0, 1, 0.4).getBlock().getRelative(BlockFace.SOUTH,0).getType()!= Material.AIR && event.getPlayer().getLocation().add(0, 1, 0.4).getBlock().getRelative(BlockFace.SOUTH,0).getType()!= Material.GLASS && event.getPlayer().getLocation().add(0, 1, 0.4).getBlock().getRelative(BlockFace.SOUTH,0).getType()!= Material.SIGN_POST && event.getPlayer().getLocation().add(0, 1, 0.4).getBlock().getRelative(BlockFace.SOUTH,0).getType()!= Material.WALL_SIGN) ||
			        (event.getPlayer().getLocation().add(0, 1, 0.4).getBlock().getRelative(BlockFace.EAST,0).getType()!= Material.AIR && event.getPlayer().getLocation().add(0, 1, 0.4).getBlock().getRelative(BlockFace.EAST,0).getType()!= Material.GLASS && event.getPlayer().getLocation().add(0, 1, 0.4).getBlock().getRelative(BlockFace.EAST,0).getType()!= Material.SIGN_POST && event.getPlayer().getLocation().add(0, 1, 0.4).getBlock().getRelative(BlockFace.EAST,0).getType()!= Material.WALL_SIGN) ||
			        (event.getPlayer().getLocation().add(0, 1, 0.4).getBlock().getRelative(BlockFace.WEST,0).getType()!= Material.AIR && event.getPlayer().getLocation().add(0, 1, 0.4).getBlock().getRelative(BlockFace.WEST,0).getType()!= Material.GLASS && event.getPlayer().getLocation().add(0, 1, 0.4).getBlock().getRelative(BlockFace.WEST,0).getType()!= Material.SIGN_POST && event.getPlayer().getLocation().add(0, 1, 0.4).getBlock().getRelative(BlockFace.WEST,0).getType()!= Material.WALL_SIGN) ||
			        (event.getPlayer().getLocation().add(0, 1, -0.4).getBlock().getRelative(BlockFace.NORTH,0).getType()!= Material.AIR && event.getPlayer().getLocation().add(0, 1, -0.4).getBlock().getRelative(BlockFace.NORTH,0).getType()!= Material.GLASS && event.getPlayer().getLocation().add(0, 1, -0.4).getBlock().getRelative(BlockFace.NORTH,0).getType()!= Material.SIGN_POST && event.getPlayer().getLocation().add(0, 1, -0.4).getBlock().getRelative(BlockFace.NORTH,0).getType()!= Material.WALL_SIGN) ||
			        (event.getPlayer().getLocation().add(0, 1, -0.4).getBlock().getRelative(BlockFace.SOUTH,0).getType()!= Material.AIR && event.getPlayer().getLocation().add(0, 1, -0.4).getBlock().getRelative(BlockFace.SOUTH,0).getType()!= Material.GLASS && event.getPlayer().getLocation().add(0, 1, -0.4).getBlock().getRelative(BlockFace.SOUTH,0).getType()!= Material.SIGN_POST && event.getPlayer().getLocation().add(0, 1, -0.4).getBlock().getRelative(BlockFace.SOUTH,0).getType()!= Material.WALL_SIGN) ||
			        (event.getPlayer().getLocation().add(0, 1, -0.4).getBlock().getRelative(BlockFace.EAST,0).getType()!= Material.AIR && event.getPlayer().getLocation().add(0, 1, -0.4).getBlock().getRelative(BlockFace.EAST,0).getType()!= Material.GLASS && event.getPlayer().getLocation().add(0, 1, -0.4).getBlock().getRelative(BlockFace.EAST,0).getType()!= Material.SIGN_POST && event.getPlayer().getLocation().add(0, 1, -0.4).getBlock().getRelative(BlockFace.EAST,0).getType()!= Material.WALL_SIGN) ||
			        (event.getPlayer().getLocation().add(0, 1, -0.4).getBlock().getRelative(BlockFace.WEST,0).getType()!= Material.AIR && event.getPlayer().getLocation().add(0, 1, -0.4).getBlock().getRelative(BlockFace.WEST,0).getType()!= Material.GLASS && event.getPlayer().getLocation().add(0, 1, -0.4).getBlock().getRelative(BlockFace.WEST,0).getType()!= Material.SIGN_POST && event.getPlayer().getLocation().add(0, 1, -0.4).getBlock().getRelative(BlockFace.WEST,0).getType()!= Material.WALL_SIGN)) {  
			
				// A worked example of the side probes above: for a player at x 10.7, adding 0.4
				// gives 11.1 and subtracting gives 10.3, so blocks x 11 and x 10 are tested, the
				// two that a 0.4 half-width can overlap. At x 10.5 both land in block 10. The
				// seven map tests below are separate ifs, not else-ifs, so a name present in
				// several of map1 to map7 is handled once per map, in order.
				if(plugin.map1.containsKey(event.getPlayer().getName())){
					// The world name is read from getCustomConfigb on each crash rather than kept
					// from an earlier one; the static field only records the last value read.
					Map1world = plugin.getCustomConfigb().getString("Map1.World");  
					// x, y and z are read as ints and widened to double for the Location
					// constructor.
					double x = plugin.getCustomConfigb().getInt("Map1.x");
					double y = plugin.getCustomConfigb().getInt("Map1.y");
					double z =  plugin.getCustomConfigb().getInt("Map1.z");
					// The look vector sets only the facing of the spawn: Location.setDirection
					// turns it into a yaw and a pitch, and its length does not change the result.
					Vector look = plugin.getCustomConfigb().getVector("Map1.look");
					// The coordinates were read with getInt, so the spawn is always a whole-number
					// position such as x 100.0, the corner of the block and not its centre.
					// Bukkit.getWorld returns null when no world with the stored name is loaded.
					Location spawn = new Location(Bukkit.getWorld(Map1world), x, y, z);
					spawn.setDirection(look);
					// The player is moved to the spawn before any score handling, so this happens
					// on every death, record or not.
					event.getPlayer().teleport(spawn);

					// A player with no stored best for this map is compared with a best of 0, so a
					// first run that scored is saved, told and placed in the top five like a raised
					// best. A first run of 0 skips the comparison; the block after this one stores it.
					if(plugin.getCustomConfig().contains("Map1." + p.getName()) || plugin.s1.getScore(p).getScore() > 0) {
						// pS is kept as the Score object rather than an int, so each comparison
						// below calls getScore() again. All of them see the same value, because
						// nothing in this branch changes the score.
						Score pS = plugin.s1.getScore(event.getPlayer());
						// best is the stored personal best for Map1 only. Each map keeps its own
						// section under its own name, so one player can hold seven different
						// bests.
						int best = plugin.getCustomConfig().getInt("Map1."+p.getName());
						// The five board scores are read once, before any slot is rewritten, so
						// every placement test below compares against the board as it stood at the
						// crash. Empty slots read 0, so on a fresh board the first positive record
						// lands in slot 1.
						int top1 = plugin.getCustomConfig().getInt("tMap1.1.score");
						int top2 = plugin.getCustomConfig().getInt("tMap1.2.score");
						int top3 = plugin.getCustomConfig().getInt("tMap1.3.score");
						int top4 = plugin.getCustomConfig().getInt("tMap1.4.score");
						int top5 = plugin.getCustomConfig().getInt("tMap1.5.score");

						// Only a raised personal best can change the board: a run that beats a
						// board entry but not the player's own best is never placed. The test is
						// strict, so a run of 12 after a best of 12 changes nothing.
						if(best < pS.getScore()) {
							// The new best is stored and saved before the messages and the board
							// update run.
							plugin.getCustomConfig().set("Map1."+p.getName(), pS.getScore());
							plugin.saveCustomConfig();
							// The score is announced to the server only when it is above 3 and
							// HighscoreBroadcast is true in the main config; otherwise only the
							// player is told. For example, a new best of 4 with broadcasting on
							// goes to everyone, while a new best of 3 goes to the player alone.
							if(pS.getScore() > 3 && plugin.getConfig().getBoolean("HighscoreBroadcast")) {
								// The broadcast puts the player's name and a space in front of the
								// NewHighScoreBroadcast1 text from getCustomConfiga.
								Bukkit.getServer().broadcastMessage(ChatColor.DARK_AQUA + "[" + ChatColor.YELLOW + "FlappyBird" + ChatColor.DARK_AQUA + "] " + ChatColor.GREEN + p.getName()+ " " + plugin.getCustomConfiga().getString("NewHighScoreBroadcast1"));
							} else {
								// For Map1 the private message carries no player name, only the
								// configured NewHighScore1 text.
								p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.YELLOW + "FlappyBird" + ChatColor.DARK_AQUA + "] " + ChatColor.GREEN + plugin.getCustomConfiga().getString("NewHighScore1"));
							}
							
							// The five placement tests presume slots 1 to 5 hold scores in
							// descending order. Each test differs from the others in where the
							// first board score above the run sits, so at most one of them is
							// true. If the run is below slot 5, none is true and the board is left
							// alone. A tie goes above the existing entry, since each test uses <=.
							// This first case puts the run in slot 1.
							if(top5 <= pS.getScore() && top4 <= pS.getScore() && top3 <= pS.getScore() && top2 <= pS.getScore() && top1 <= pS.getScore()) {
								// Slots are shifted from the bottom up, 4 into 5 before 3 into 4
								// and so on, so each entry is copied before its slot is
								// overwritten, and the old slot 5 is dropped. Example: with a
								// board of 50,40,30,20,10, a run of 60 gives 60,50,40,30,20.
								plugin.getCustomConfig().set("tMap1.5.score", plugin.getCustomConfig().get("tMap1.4.score"));
								plugin.getCustomConfig().set("tMap1.5.name", plugin.getCustomConfig().get("tMap1.4.name"));
								plugin.getCustomConfig().set("tMap1.4.score", plugin.getCustomConfig().get("tMap1.3.score"));
								plugin.getCustomConfig().set("tMap1.4.name", plugin.getCustomConfig().get("tMap1.3.name"));
								plugin.getCustomConfig().set("tMap1.3.score", plugin.getCustomConfig().get("tMap1.2.score"));
								plugin.getCustomConfig().set("tMap1.3.name", plugin.getCustomConfig().get("tMap1.2.name"));
								plugin.getCustomConfig().set("tMap1.2.score", plugin.getCustomConfig().get("tMap1.1.score"));
								plugin.getCustomConfig().set("tMap1.2.name", plugin.getCustomConfig().get("tMap1.1.name"));
								// Slot 1 is written only after its old score and name have been
								// copied into slot 2.
								plugin.getCustomConfig().set("tMap1.1.score", pS.getScore());
								plugin.getCustomConfig().set("tMap1.1.name", p.getName());
								plugin.saveCustomConfig();
							}
							// This is the second-place case: slot 1 stays above the run and slots
							// 2 to 5 are at or below it. Example: with a board of 50,40,30,20,10,
							// a run of 45 gives 50,45,40,30,20.
							if(top5 <= pS.getScore() && top4 <= pS.getScore() && top3 <= pS.getScore() && top2 <= pS.getScore() && top1 > pS.getScore()) {
								plugin.getCustomConfig().set("tMap1.5.score", plugin.getCustomConfig().get("tMap1.4.score"));
								plugin.getCustomConfig().set("tMap1.5.name", plugin.getCustomConfig().get("tMap1.4.name"));
								plugin.getCustomConfig().set("tMap1.4.score", plugin.getCustomConfig().get("tMap1.3.score"));
								plugin.getCustomConfig().set("tMap1.4.name", plugin.getCustomConfig().get("tMap1.3.name"));
								plugin.getCustomConfig().set("tMap1.3.score", plugin.getCustomConfig().get("tMap1.2.score"));
								plugin.getCustomConfig().set("tMap1.3.name", plugin.getCustomConfig().get("tMap1.2.name"));
								plugin.getCustomConfig().set("tMap1.2.score", pS.getScore());
								plugin.getCustomConfig().set("tMap1.2.name", p.getName());
								plugin.saveCustomConfig();
							}
							// This is the third-place case. Example: with a board of
							// 50,40,30,20,10, a run of 35 passes on slots 5, 4 and 3, fails on 40
							// and 50, and gives 50,40,35,30,20.
							if(top5 <= pS.getScore() && top4 <= pS.getScore() && top3 <= pS.getScore() && top2 > pS.getScore() && top1 > pS.getScore()) {
								plugin.getCustomConfig().set("tMap1.5.score", plugin.getCustomConfig().get("tMap1.4.score"));
								plugin.getCustomConfig().set("tMap1.5.name", plugin.getCustomConfig().get("tMap1.4.name"));
								plugin.getCustomConfig().set("tMap1.4.score", plugin.getCustomConfig().get("tMap1.3.score"));
								plugin.getCustomConfig().set("tMap1.4.name", plugin.getCustomConfig().get("tMap1.3.name"));
								plugin.getCustomConfig().set("tMap1.3.score", pS.getScore());
								plugin.getCustomConfig().set("tMap1.3.name", p.getName());					
								plugin.saveCustomConfig();
							}
							// This is the fourth-place case. Example: with a board of
							// 50,40,30,20,10, a run of 25 gives 50,40,30,25,20.
							if(top5 <= pS.getScore() && top4 <= pS.getScore() && top3 > pS.getScore() && top2 > pS.getScore() && top1 > pS.getScore()) {
								plugin.getCustomConfig().set("tMap1.5.score", plugin.getCustomConfig().get("tMap1.4.score"));
								plugin.getCustomConfig().set("tMap1.5.name", plugin.getCustomConfig().get("tMap1.4.name"));
								plugin.getCustomConfig().set("tMap1.4.score", pS.getScore());
								plugin.getCustomConfig().set("tMap1.4.name", p.getName());					
								plugin.saveCustomConfig();
							}
							// Fifth place replaces only slot 5, with no shift. Example: with a
							// board of 50,40,30,20,10, a run of 15 gives 50,40,30,20,15. A run of
							// 5 fails this test and every other one, so the board stays as it was.
							if(top5 <= pS.getScore() && top4 > pS.getScore() && top3 > pS.getScore() && top2 > pS.getScore() && top1 > pS.getScore()) {
								plugin.getCustomConfig().set("tMap1.5.score", pS.getScore());
								plugin.getCustomConfig().set("tMap1.5.name", p.getName());					
								plugin.saveCustomConfig();
							}		
							
						}
				}
					// This runs after the comparison above, so a first run of 0 is stored here. For
					// a player who already had a best, or whose first run scored and was saved
					// above, this test is false.
					if(!plugin.getCustomConfig().contains("Map1." + p.getName())){
						// The Score still holds the run's value here, because the reset below
						// comes later.
						Score pS = plugin.s1.getScore(event.getPlayer());
						plugin.getCustomConfig().set("Map1."+p.getName(), pS.getScore());
						plugin.saveCustomConfig();
					}
					
					// The scoremsg check is by player name. A listed player gets no score line and
					// no immediate reset; their score is cleared only by the delayed task below.
					if (!plugin.scoremsg.containsKey(event.getPlayer().getName())) {
						Score pS = plugin.s1.getScore(event.getPlayer());
						// Reports the run's score, then zeroes it straight away on the next line.
						event.getPlayer().sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.YELLOW + "FlappyBird" + ChatColor.DARK_AQUA + "] " + ChatColor.GREEN + plugin.getCustomConfiga().getString("ScoreMsg") + ": " + pS.getScore());
						// This reset has to come after the record checks above. Moved earlier,
						// every run would be compared and stored as 0.
						pS.setScore(0);
					}
					// This task is scheduled on every death, whatever scoremsg holds. It runs on
					// the main server thread 10 ticks later, about half a second at 20 ticks per
					// second, and sets the score to 0 again, so any point added between the death
					// and then is dropped. The inner class captures the event, which is why the
					// parameter is final.
					Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
			        	  public void run() {
			        		  // The Score is looked up again through event.getPlayer() when the
			        		  // task runs, ten ticks after the crash.
			        		  Score pS = plugin.s1.getScore(event.getPlayer());
			        		  pS.setScore(0);
			        	  }        
			          	}, 10);   		
					}
				// Map2 goes through the same steps as Map1 with its own keys: Map2.* in
				// getCustomConfigb, Map2.<name> and tMap2.* in getCustomConfig, and the Score from
				// s2.
				if(plugin.map2.containsKey(event.getPlayer().getName())){
					Map2world = plugin.getCustomConfigb().getString("Map2.World");  
					double x = plugin.getCustomConfigb().getInt("Map2.x");
					double y = plugin.getCustomConfigb().getInt("Map2.y");
					double z =  plugin.getCustomConfigb().getInt("Map2.z");
					Vector look = plugin.getCustomConfigb().getVector("Map2.look");
					// The Location is built with yaw and pitch 0, and setDirection on the next
					// line overwrites both from Map2.look.
					Location spawn = new Location(Bukkit.getWorld(Map2world), x, y, z);
					spawn.setDirection(look);
					// The teleport moves the player away from the block they hit, so the next move
					// event is tested from the Map2 spawn.
					event.getPlayer().teleport(spawn);
					// The test reads the Score through p, while the branch below reads it through
					// event.getPlayer(). Both name the same player, so they see the same value.
					if(plugin.getCustomConfig().contains("Map2." + p.getName()) || plugin.s2.getScore(p).getScore() > 0) {
						Score pS = plugin.s2.getScore(event.getPlayer());
						// Personal bests are keyed by the player's name under Map2, so a player
						// under a different name starts with no entry.
						int best = plugin.getCustomConfig().getInt("Map2."+p.getName());
						// Board keys tMap2.1 to tMap2.5 each hold a score and a name. Only the
						// scores are compared, and the names move with their scores during a
						// shift.
						int top1 = plugin.getCustomConfig().getInt("tMap2.1.score");
						int top2 = plugin.getCustomConfig().getInt("tMap2.2.score");
						int top3 = plugin.getCustomConfig().getInt("tMap2.3.score");
						int top4 = plugin.getCustomConfig().getInt("tMap2.4.score");
						int top5 = plugin.getCustomConfig().getInt("tMap2.5.score");

						// Example: with a stored best of 9, a run of 10 enters this branch, while
						// a run of 9 or less leaves the config, the messages and the board
						// untouched for Map2.
						if(best < pS.getScore()) {
							plugin.getCustomConfig().set("Map2."+p.getName(), pS.getScore());
							plugin.saveCustomConfig();
							// The broadcast switch is the same HighscoreBroadcast key for every
							// map; only the message key differs, here NewHighScoreBroadcast2.
							if(pS.getScore() > 3 && plugin.getConfig().getBoolean("HighscoreBroadcast")) {
								Bukkit.getServer().broadcastMessage(ChatColor.DARK_AQUA + "[" + ChatColor.YELLOW + "FlappyBird" + ChatColor.DARK_AQUA + "] " + ChatColor.GREEN + p.getName()+ " " + plugin.getCustomConfiga().getString("NewHighScoreBroadcast2"));
							} else {
								// Unlike Map1, this private message begins with the player's name,
								// joined to the configured NewHighScore2 text with no space
								// between them.
								p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.YELLOW + "FlappyBird" + ChatColor.DARK_AQUA + "] " + ChatColor.GREEN + p.getName()+plugin.getCustomConfiga().getString("NewHighScore2"));
							}
							
							// The board update repeats Map1's placement pattern on tMap2. The five
							// tests are independent ifs over values read before any write, so
							// rewriting a slot cannot make a later test fire.
							if(top5 <= pS.getScore() && top4 <= pS.getScore() && top3 <= pS.getScore() && top2 <= pS.getScore() && top1 <= pS.getScore()) {
								plugin.getCustomConfig().set("tMap2.5.score", plugin.getCustomConfig().get("tMap2.4.score"));
								plugin.getCustomConfig().set("tMap2.5.name", plugin.getCustomConfig().get("tMap2.4.name"));
								plugin.getCustomConfig().set("tMap2.4.score", plugin.getCustomConfig().get("tMap2.3.score"));
								plugin.getCustomConfig().set("tMap2.4.name", plugin.getCustomConfig().get("tMap2.3.name"));
								plugin.getCustomConfig().set("tMap2.3.score", plugin.getCustomConfig().get("tMap2.2.score"));
								plugin.getCustomConfig().set("tMap2.3.name", plugin.getCustomConfig().get("tMap2.2.name"));
								plugin.getCustomConfig().set("tMap2.2.score", plugin.getCustomConfig().get("tMap2.1.score"));
								plugin.getCustomConfig().set("tMap2.2.name", plugin.getCustomConfig().get("tMap2.1.name"));
								// A run that ties the current leader, say 50 against 50, takes
								// slot 1 and pushes the old leader down to slot 2.
								plugin.getCustomConfig().set("tMap2.1.score", pS.getScore());
								plugin.getCustomConfig().set("tMap2.1.name", p.getName());
								plugin.saveCustomConfig();
							}
							if(top5 <= pS.getScore() && top4 <= pS.getScore() && top3 <= pS.getScore() && top2 <= pS.getScore() && top1 > pS.getScore()) {
								plugin.getCustomConfig().set("tMap2.5.score", plugin.getCustomConfig().get("tMap2.4.score"));
								plugin.getCustomConfig().set("tMap2.5.name", plugin.getCustomConfig().get("tMap2.4.name"));
								plugin.getCustomConfig().set("tMap2.4.score", plugin.getCustomConfig().get("tMap2.3.score"));
								plugin.getCustomConfig().set("tMap2.4.name", plugin.getCustomConfig().get("tMap2.3.name"));
								plugin.getCustomConfig().set("tMap2.3.score", plugin.getCustomConfig().get("tMap2.2.score"));
								plugin.getCustomConfig().set("tMap2.3.name", plugin.getCustomConfig().get("tMap2.2.name"));
								// Slot 2 is written only after its old entry has been copied down
								// to slot 3.
								plugin.getCustomConfig().set("tMap2.2.score", pS.getScore());
								plugin.getCustomConfig().set("tMap2.2.name", p.getName());
								plugin.saveCustomConfig();
							}
							if(top5 <= pS.getScore() && top4 <= pS.getScore() && top3 <= pS.getScore() && top2 > pS.getScore() && top1 > pS.getScore()) {
								plugin.getCustomConfig().set("tMap2.5.score", plugin.getCustomConfig().get("tMap2.4.score"));
								plugin.getCustomConfig().set("tMap2.5.name", plugin.getCustomConfig().get("tMap2.4.name"));
								plugin.getCustomConfig().set("tMap2.4.score", plugin.getCustomConfig().get("tMap2.3.score"));
								plugin.getCustomConfig().set("tMap2.4.name", plugin.getCustomConfig().get("tMap2.3.name"));
								plugin.getCustomConfig().set("tMap2.3.score", pS.getScore());
								plugin.getCustomConfig().set("tMap2.3.name", p.getName());					
								plugin.saveCustomConfig();
							}
							if(top5 <= pS.getScore() && top4 <= pS.getScore() && top3 > pS.getScore() && top2 > pS.getScore() && top1 > pS.getScore()) {
								plugin.getCustomConfig().set("tMap2.5.score", plugin.getCustomConfig().get("tMap2.4.score"));
								plugin.getCustomConfig().set("tMap2.5.name", plugin.getCustomConfig().get("tMap2.4.name"));
								plugin.getCustomConfig().set("tMap2.4.score", pS.getScore());
								plugin.getCustomConfig().set("tMap2.4.name", p.getName());					
								plugin.saveCustomConfig();
							}
							if(top5 <= pS.getScore() && top4 > pS.getScore() && top3 > pS.getScore() && top2 > pS.getScore() && top1 > pS.getScore()) {
								plugin.getCustomConfig().set("tMap2.5.score", pS.getScore());
								plugin.getCustomConfig().set("tMap2.5.name", p.getName());					
								plugin.saveCustomConfig();
							}									
		
						}
			}
					// This matches only a player still without a Map2 entry, that is, one whose
					// first Map2 run ended at 0 or below. It stores that score so that later runs
					// take the comparison path.
					if(!plugin.getCustomConfig().contains("Map2." + p.getName())){
						Score pS = plugin.s2.getScore(event.getPlayer());
						plugin.getCustomConfig().set("Map2."+p.getName(), pS.getScore());
						plugin.saveCustomConfig();
					}	
					
					// scoremsg is checked by name alone, not by map, so the same setting decides
					// the score line in all seven maps.
					if (!plugin.scoremsg.containsKey(event.getPlayer().getName())) {
						Score pS = plugin.s2.getScore(event.getPlayer());
						event.getPlayer().sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.YELLOW + "FlappyBird" + ChatColor.DARK_AQUA + "] " + ChatColor.GREEN + plugin.getCustomConfiga().getString("ScoreMsg") + ": " + pS.getScore());
						pS.setScore(0);
					}
						// The task is queued even when the lines above have already reset the
						// score, so on that path it sets 0 a second time.
						Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
				          public void run() {
				        	  Score pS = plugin.s2.getScore(event.getPlayer());
				        	  pS.setScore(0);
				          	}        
			          	}, 10);   		
					}
					// Map3 uses the same layout with Map3.* keys and s3, and the spawn's facing
					// again comes from the stored look vector.
					if(plugin.map3.containsKey(event.getPlayer().getName())){
						Map3world = plugin.getCustomConfigb().getString("Map3.World");  
						double x = plugin.getCustomConfigb().getInt("Map3.x");
						double y = plugin.getCustomConfigb().getInt("Map3.y");
						double z =  plugin.getCustomConfigb().getInt("Map3.z");
						Vector look = plugin.getCustomConfigb().getVector("Map3.look");
						Location spawn = new Location(Bukkit.getWorld(Map3world), x, y, z);
						spawn.setDirection(look);
						event.getPlayer().teleport(spawn);
						// Example of a first Map3 crash with a score of 12 and no entry: the test
						// passes on the score, best reads 0, and 0 < 12, so 12 is stored,
						// announced and tried against the board.
						if(plugin.getCustomConfig().contains("Map3." + p.getName()) || plugin.s3.getScore(p).getScore() > 0) {
							Score pS = plugin.s3.getScore(event.getPlayer());
							int best = plugin.getCustomConfig().getInt("Map3."+p.getName());
							int top1 = plugin.getCustomConfig().getInt("tMap3.1.score");
							int top2 = plugin.getCustomConfig().getInt("tMap3.2.score");
							int top3 = plugin.getCustomConfig().getInt("tMap3.3.score");
							int top4 = plugin.getCustomConfig().getInt("tMap3.4.score");
							int top5 = plugin.getCustomConfig().getInt("tMap3.5.score");

							// This comparison keeps the personal best from going down: a run of 4
							// after a best of 20 changes nothing.
							if(best < pS.getScore()) {
								plugin.getCustomConfig().set("Map3."+p.getName(), pS.getScore());
								plugin.saveCustomConfig();
								// Example: with HighscoreBroadcast true, a new Map3 best of 4 is
								// announced to the server with NewHighScoreBroadcast3. With it
								// false, even a best of 100 goes only to the player.
								if(pS.getScore() > 3 && plugin.getConfig().getBoolean("HighscoreBroadcast")) {
									Bukkit.getServer().broadcastMessage(ChatColor.DARK_AQUA + "[" + ChatColor.YELLOW + "FlappyBird" + ChatColor.DARK_AQUA + "] " + ChatColor.GREEN + p.getName()+ " "+plugin.getCustomConfiga().getString("NewHighScoreBroadcast3"));
								} else {
									p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.YELLOW + "FlappyBird" + ChatColor.DARK_AQUA + "] " + ChatColor.GREEN + p.getName()+plugin.getCustomConfiga().getString("NewHighScore3"));
								}
								
								// Reading the tMap3 slots from 1 to 5, the run goes into the first
								// slot whose score it reaches, provided it also reaches every slot
								// after that one.
								if(top5 <= pS.getScore() && top4 <= pS.getScore() && top3 <= pS.getScore() && top2 <= pS.getScore() && top1 <= pS.getScore()) {
									plugin.getCustomConfig().set("tMap3.5.score", plugin.getCustomConfig().get("tMap3.4.score"));
									plugin.getCustomConfig().set("tMap3.5.name", plugin.getCustomConfig().get("tMap3.4.name"));
									plugin.getCustomConfig().set("tMap3.4.score", plugin.getCustomConfig().get("tMap3.3.score"));
									plugin.getCustomConfig().set("tMap3.4.name", plugin.getCustomConfig().get("tMap3.3.name"));
									plugin.getCustomConfig().set("tMap3.3.score", plugin.getCustomConfig().get("tMap3.2.score"));
									plugin.getCustomConfig().set("tMap3.3.name", plugin.getCustomConfig().get("tMap3.2.name"));
									plugin.getCustomConfig().set("tMap3.2.score", plugin.getCustomConfig().get("tMap3.1.score"));
									plugin.getCustomConfig().set("tMap3.2.name", plugin.getCustomConfig().get("tMap3.1.name"));
									plugin.getCustomConfig().set("tMap3.1.score", pS.getScore());
									plugin.getCustomConfig().set("tMap3.1.name", p.getName());
									// There is one save per placement. The personal best was saved
									// separately just above, so a record that also places is saved
									// twice.
									plugin.saveCustomConfig();
								}
								if(top5 <= pS.getScore() && top4 <= pS.getScore() && top3 <= pS.getScore() && top2 <= pS.getScore() && top1 > pS.getScore()) {
									plugin.getCustomConfig().set("tMap3.5.score", plugin.getCustomConfig().get("tMap3.4.score"));
									plugin.getCustomConfig().set("tMap3.5.name", plugin.getCustomConfig().get("tMap3.4.name"));
									plugin.getCustomConfig().set("tMap3.4.score", plugin.getCustomConfig().get("tMap3.3.score"));
									plugin.getCustomConfig().set("tMap3.4.name", plugin.getCustomConfig().get("tMap3.3.name"));
									plugin.getCustomConfig().set("tMap3.3.score", plugin.getCustomConfig().get("tMap3.2.score"));
									plugin.getCustomConfig().set("tMap3.3.name", plugin.getCustomConfig().get("tMap3.2.name"));
									plugin.getCustomConfig().set("tMap3.2.score", pS.getScore());
									plugin.getCustomConfig().set("tMap3.2.name", p.getName());
									plugin.saveCustomConfig();
								}
								if(top5 <= pS.getScore() && top4 <= pS.getScore() && top3 <= pS.getScore() && top2 > pS.getScore() && top1 > pS.getScore()) {
									plugin.getCustomConfig().set("tMap3.5.score", plugin.getCustomConfig().get("tMap3.4.score"));
									plugin.getCustomConfig().set("tMap3.5.name", plugin.getCustomConfig().get("tMap3.4.name"));
									plugin.getCustomConfig().set("tMap3.4.score", plugin.getCustomConfig().get("tMap3.3.score"));
									plugin.getCustomConfig().set("tMap3.4.name", plugin.getCustomConfig().get("tMap3.3.name"));
									// Example: with a board of 30,25,20,15,10, a run of 22 gives
									// 30,25,22,20,15.
									plugin.getCustomConfig().set("tMap3.3.score", pS.getScore());
									plugin.getCustomConfig().set("tMap3.3.name", p.getName());					
									plugin.saveCustomConfig();
								}
								if(top5 <= pS.getScore() && top4 <= pS.getScore() && top3 > pS.getScore() && top2 > pS.getScore() && top1 > pS.getScore()) {
									plugin.getCustomConfig().set("tMap3.5.score", plugin.getCustomConfig().get("tMap3.4.score"));
									plugin.getCustomConfig().set("tMap3.5.name", plugin.getCustomConfig().get("tMap3.4.name"));
									plugin.getCustomConfig().set("tMap3.4.score", pS.getScore());
									plugin.getCustomConfig().set("tMap3.4.name", p.getName());					
									plugin.saveCustomConfig();
								}
								if(top5 <= pS.getScore() && top4 > pS.getScore() && top3 > pS.getScore() && top2 > pS.getScore() && top1 > pS.getScore()) {
									// Only the bottom slot changes here, and the old slot 5 name
									// and score are overwritten without being kept anywhere.
									plugin.getCustomConfig().set("tMap3.5.score", pS.getScore());
									plugin.getCustomConfig().set("tMap3.5.name", p.getName());					
									plugin.saveCustomConfig();
								}				
								
								
							}
				}

					// An entry created here holds the run's score, at most 0 on this path, and is
					// the value later Map3 runs compare against.
					if(!plugin.getCustomConfig().contains("Map3." + p.getName())){
						Score pS = plugin.s3.getScore(event.getPlayer());
						plugin.getCustomConfig().set("Map3."+p.getName(), pS.getScore());
						plugin.saveCustomConfig();
					}	

					// The score line is the shared ScoreMsg text followed by a colon and the
					// number, so a score of 8 ends in ': 8'.
					if (!plugin.scoremsg.containsKey(event.getPlayer().getName())) {
						Score pS = plugin.s3.getScore(event.getPlayer());
						event.getPlayer().sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.YELLOW + "FlappyBird" + ChatColor.DARK_AQUA + "] " + ChatColor.GREEN + plugin.getCustomConfiga().getString("ScoreMsg") + ": " + pS.getScore());
						pS.setScore(0);

					}
						// One task is queued per crash, so a player who crashes several times
						// within 10 ticks has several resets pending, each setting the Score to 0.
						Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
				          public void run() {
				        	  Score pS = plugin.s3.getScore(event.getPlayer());
				        	  pS.setScore(0);
				          	}        
			          	}, 10);   		
					}if(plugin.map4.containsKey(event.getPlayer().getName())){
						// Map4 takes its facing from Map4.look like Map1 to Map3, and reads its
						// Score from s4.
						Map4world = plugin.getCustomConfigb().getString("Map4.World");  
						double x = plugin.getCustomConfigb().getInt("Map4.x");
						double y = plugin.getCustomConfigb().getInt("Map4.y");
						double z =  plugin.getCustomConfigb().getInt("Map4.z");
						Vector look = plugin.getCustomConfigb().getVector("Map4.look");
						Location spawn = new Location(Bukkit.getWorld(Map4world), x, y, z);
						spawn.setDirection(look);
						event.getPlayer().teleport(spawn);
						// A Map4 crash at 0 with no stored entry skips the record path, but the
						// player is still teleported and still gets the score line.
						if(plugin.getCustomConfig().contains("Map4." + p.getName()) || plugin.s4.getScore(p).getScore() > 0) {
							Score pS = plugin.s4.getScore(event.getPlayer());
							int best = plugin.getCustomConfig().getInt("Map4."+p.getName());
							int top1 = plugin.getCustomConfig().getInt("tMap4.1.score");
							int top2 = plugin.getCustomConfig().getInt("tMap4.2.score");
							int top3 = plugin.getCustomConfig().getInt("tMap4.3.score");
							int top4 = plugin.getCustomConfig().getInt("tMap4.4.score");
							int top5 = plugin.getCustomConfig().getInt("tMap4.5.score");

							// Example: with a best of 20, a run of 21 is recorded and is then
							// tried against the tMap4 board.
							if(best < pS.getScore()) {
								plugin.getCustomConfig().set("Map4."+p.getName(), pS.getScore());
								plugin.saveCustomConfig();
								// The threshold of 3 is written into the code here and is the same
								// in every map; it is not read from configuration.
								if(pS.getScore() > 3 && plugin.getConfig().getBoolean("HighscoreBroadcast")) {
									Bukkit.getServer().broadcastMessage(ChatColor.DARK_AQUA + "[" + ChatColor.YELLOW + "FlappyBird" + ChatColor.DARK_AQUA + "] " + ChatColor.GREEN + p.getName()+ " "+plugin.getCustomConfiga().getString("NewHighScoreBroadcast4"));
								} else {
									p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.YELLOW + "FlappyBird" + ChatColor.DARK_AQUA + "] " + ChatColor.GREEN + p.getName()+plugin.getCustomConfiga().getString("NewHighScore4"));
								}
								
								// Worked with an empty tMap4 board: all five slots read 0, so a
								// first record of 1 already fills slot 1, and the shift lines
								// below move the still-empty lower slots down.
								if(top5 <= pS.getScore() && top4 <= pS.getScore() && top3 <= pS.getScore() && top2 <= pS.getScore() && top1 <= pS.getScore()) {									
									plugin.getCustomConfig().set("tMap4.5.score", plugin.getCustomConfig().get("tMap4.4.score"));
									plugin.getCustomConfig().set("tMap4.5.name", plugin.getCustomConfig().get("tMap4.4.name"));
									plugin.getCustomConfig().set("tMap4.4.score", plugin.getCustomConfig().get("tMap4.3.score"));
									plugin.getCustomConfig().set("tMap4.4.name", plugin.getCustomConfig().get("tMap4.3.name"));
									plugin.getCustomConfig().set("tMap4.3.score", plugin.getCustomConfig().get("tMap4.2.score"));
									plugin.getCustomConfig().set("tMap4.3.name", plugin.getCustomConfig().get("tMap4.2.name"));
									plugin.getCustomConfig().set("tMap4.2.score", plugin.getCustomConfig().get("tMap4.1.score"));
									plugin.getCustomConfig().set("tMap4.2.name", plugin.getCustomConfig().get("tMap4.1.name"));
									plugin.getCustomConfig().set("tMap4.1.score", pS.getScore());
									plugin.getCustomConfig().set("tMap4.1.name", p.getName());
									plugin.saveCustomConfig();
								}
								if(top5 <= pS.getScore() && top4 <= pS.getScore() && top3 <= pS.getScore() && top2 <= pS.getScore() && top1 > pS.getScore()) {
									plugin.getCustomConfig().set("tMap4.5.score", plugin.getCustomConfig().get("tMap4.4.score"));
									plugin.getCustomConfig().set("tMap4.5.name", plugin.getCustomConfig().get("tMap4.4.name"));
									plugin.getCustomConfig().set("tMap4.4.score", plugin.getCustomConfig().get("tMap4.3.score"));
									plugin.getCustomConfig().set("tMap4.4.name", plugin.getCustomConfig().get("tMap4.3.name"));
									plugin.getCustomConfig().set("tMap4.3.score", plugin.getCustomConfig().get("tMap4.2.score"));
									plugin.getCustomConfig().set("tMap4.3.name", plugin.getCustomConfig().get("tMap4.2.name"));
									// Example: with a board of 50,40,30,20,10, a run of 40 ties
									// slot 2 and gives 50,40,40,30,20, with the new name in slot 2
									// above the older 40.
									plugin.getCustomConfig().set("tMap4.2.score", pS.getScore());
									plugin.getCustomConfig().set("tMap4.2.name", p.getName());
									plugin.saveCustomConfig();
								}
								if(top5 <= pS.getScore() && top4 <= pS.getScore() && top3 <= pS.getScore() && top2 > pS.getScore() && top1 > pS.getScore()) {
									plugin.getCustomConfig().set("tMap4.5.score", plugin.getCustomConfig().get("tMap4.4.score"));
									plugin.getCustomConfig().set("tMap4.5.name", plugin.getCustomConfig().get("tMap4.4.name"));
									plugin.getCustomConfig().set("tMap4.4.score", plugin.getCustomConfig().get("tMap4.3.score"));
									plugin.getCustomConfig().set("tMap4.4.name", plugin.getCustomConfig().get("tMap4.3.name"));
									plugin.getCustomConfig().set("tMap4.3.score", pS.getScore());
									plugin.getCustomConfig().set("tMap4.3.name", p.getName());					
									plugin.saveCustomConfig();
								}
								if(top5 <= pS.getScore() && top4 <= pS.getScore() && top3 > pS.getScore() && top2 > pS.getScore() && top1 > pS.getScore()) {
									plugin.getCustomConfig().set("tMap4.5.score", plugin.getCustomConfig().get("tMap4.4.score"));
									plugin.getCustomConfig().set("tMap4.5.name", plugin.getCustomConfig().get("tMap4.4.name"));
									plugin.getCustomConfig().set("tMap4.4.score", pS.getScore());
									plugin.getCustomConfig().set("tMap4.4.name", p.getName());					
									plugin.saveCustomConfig();
								}
								if(top5 <= pS.getScore() && top4 > pS.getScore() && top3 > pS.getScore() && top2 > pS.getScore() && top1 > pS.getScore()) {
									// A run equal to slot 5, say 10 against 10, takes slot 5 and
									// drops the older 10.
									plugin.getCustomConfig().set("tMap4.5.score", pS.getScore());
									plugin.getCustomConfig().set("tMap4.5.name", p.getName());					
									plugin.saveCustomConfig();
								}				
								
								
							}
				}

					// After the record path, this still matches only a player whose first Map4 run
					// scored 0 or less.
					if(!plugin.getCustomConfig().contains("Map4." + p.getName())){
						Score pS = plugin.s4.getScore(event.getPlayer());
						plugin.getCustomConfig().set("Map4."+p.getName(), pS.getScore());
						plugin.saveCustomConfig();
					}	

					if (!plugin.scoremsg.containsKey(event.getPlayer().getName())) {
						Score pS = plugin.s4.getScore(event.getPlayer());
						event.getPlayer().sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.YELLOW + "FlappyBird" + ChatColor.DARK_AQUA + "] " + ChatColor.GREEN + plugin.getCustomConfiga().getString("ScoreMsg") + ": " + pS.getScore());
						pS.setScore(0);

					}
						// Each map's delayed task clears only that map's Score, here the one from
						// s4.
						Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
				          public void run() {
				        	  Score pS = plugin.s4.getScore(event.getPlayer());
				        	  pS.setScore(0);
				        	  
				          	}        
			          	}, 10);   		
					}if(plugin.map5.containsKey(event.getPlayer().getName())){
						// Map5 reads no look vector, so its spawn needs only World, x, y and z in
						// getCustomConfigb.
						Map5world = plugin.getCustomConfigb().getString("Map5.World");  
						double x = plugin.getCustomConfigb().getInt("Map5.x");
						double y = plugin.getCustomConfigb().getInt("Map5.y");
						double z =  plugin.getCustomConfigb().getInt("Map5.z");
						// No look vector is read for Map5. The spawn takes the pitch and yaw the
						// player had at the moment of the crash.
						Location spawn = new Location(Bukkit.getWorld(Map5world), x, y, z);
						spawn.setPitch(event.getPlayer().getLocation().getPitch());
						spawn.setYaw(event.getPlayer().getLocation().getYaw());
						event.getPlayer().teleport(spawn);
						
						// From here on Map5 follows the same record rules as the maps above, with
						// keys Map5.<name> and tMap5.* and the Score from s5.
						if(plugin.getCustomConfig().contains("Map5." + p.getName()) || plugin.s5.getScore(p).getScore() > 0) {
							Score pS = plugin.s5.getScore(event.getPlayer());
							int best = plugin.getCustomConfig().getInt("Map5."+p.getName());
							int top1 = plugin.getCustomConfig().getInt("tMap5.1.score");
							int top2 = plugin.getCustomConfig().getInt("tMap5.2.score");
							int top3 = plugin.getCustomConfig().getInt("tMap5.3.score");
							int top4 = plugin.getCustomConfig().getInt("tMap5.4.score");
							int top5 = plugin.getCustomConfig().getInt("tMap5.5.score");

							if(best < pS.getScore()) {
								plugin.getCustomConfig().set("Map5."+p.getName(), pS.getScore());
								plugin.saveCustomConfig();
								if(pS.getScore() > 3 && plugin.getConfig().getBoolean("HighscoreBroadcast")) {
									Bukkit.getServer().broadcastMessage(ChatColor.DARK_AQUA + "[" + ChatColor.YELLOW + "FlappyBird" + ChatColor.DARK_AQUA + "] " + ChatColor.GREEN + p.getName()+ " "+plugin.getCustomConfiga().getString("NewHighScoreBroadcast5"));
								} else {
									p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.YELLOW + "FlappyBird" + ChatColor.DARK_AQUA + "] " + ChatColor.GREEN + p.getName()+plugin.getCustomConfiga().getString("NewHighScore5"));
								}
							
								// Example: with a board of 8,6,4,2,0, a run of 9 reaches every
								// slot, shifts them all down and gives 9,8,6,4,2.
								if(top5 <= pS.getScore() && top4 <= pS.getScore() && top3 <= pS.getScore() && top2 <= pS.getScore() && top1 <= pS.getScore()) {										
									plugin.getCustomConfig().set("tMap5.5.score", plugin.getCustomConfig().get("tMap5.4.score"));
									plugin.getCustomConfig().set("tMap5.5.name", plugin.getCustomConfig().get("tMap5.4.name"));
									plugin.getCustomConfig().set("tMap5.4.score", plugin.getCustomConfig().get("tMap5.3.score"));
									plugin.getCustomConfig().set("tMap5.4.name", plugin.getCustomConfig().get("tMap5.3.name"));
									plugin.getCustomConfig().set("tMap5.3.score", plugin.getCustomConfig().get("tMap5.2.score"));
									plugin.getCustomConfig().set("tMap5.3.name", plugin.getCustomConfig().get("tMap5.2.name"));
									plugin.getCustomConfig().set("tMap5.2.score", plugin.getCustomConfig().get("tMap5.1.score"));
									plugin.getCustomConfig().set("tMap5.2.name", plugin.getCustomConfig().get("tMap5.1.name"));
									plugin.getCustomConfig().set("tMap5.1.score", pS.getScore());
									plugin.getCustomConfig().set("tMap5.1.name", p.getName());
									plugin.saveCustomConfig();
								}
								if(top5 <= pS.getScore() && top4 <= pS.getScore() && top3 <= pS.getScore() && top2 <= pS.getScore() && top1 > pS.getScore()) {
									plugin.getCustomConfig().set("tMap5.5.score", plugin.getCustomConfig().get("tMap5.4.score"));
									plugin.getCustomConfig().set("tMap5.5.name", plugin.getCustomConfig().get("tMap5.4.name"));
									plugin.getCustomConfig().set("tMap5.4.score", plugin.getCustomConfig().get("tMap5.3.score"));
									plugin.getCustomConfig().set("tMap5.4.name", plugin.getCustomConfig().get("tMap5.3.name"));
									plugin.getCustomConfig().set("tMap5.3.score", plugin.getCustomConfig().get("tMap5.2.score"));
									plugin.getCustomConfig().set("tMap5.3.name", plugin.getCustomConfig().get("tMap5.2.name"));
									plugin.getCustomConfig().set("tMap5.2.score", pS.getScore());
									plugin.getCustomConfig().set("tMap5.2.name", p.getName());
									plugin.saveCustomConfig();
								}
								// Example: with a board of 12,12,9,9,3, a run of 9 is below slots
								// 1 and 2 and reaches slots 3 to 5, so it takes slot 3. The result
								// is 12,12,9,9,9, with the older 9s moved to slots 4 and 5 and the
								// 3 dropped.
								if(top5 <= pS.getScore() && top4 <= pS.getScore() && top3 <= pS.getScore() && top2 > pS.getScore() && top1 > pS.getScore()) {
									plugin.getCustomConfig().set("tMap5.5.score", plugin.getCustomConfig().get("tMap5.4.score"));
									plugin.getCustomConfig().set("tMap5.5.name", plugin.getCustomConfig().get("tMap5.4.name"));
									plugin.getCustomConfig().set("tMap5.4.score", plugin.getCustomConfig().get("tMap5.3.score"));
									plugin.getCustomConfig().set("tMap5.4.name", plugin.getCustomConfig().get("tMap5.3.name"));
									plugin.getCustomConfig().set("tMap5.3.score", pS.getScore());
									plugin.getCustomConfig().set("tMap5.3.name", p.getName());					
									plugin.saveCustomConfig();
								}
								if(top5 <= pS.getScore() && top4 <= pS.getScore() && top3 > pS.getScore() && top2 > pS.getScore() && top1 > pS.getScore()) {
									plugin.getCustomConfig().set("tMap5.5.score", plugin.getCustomConfig().get("tMap5.4.score"));
									plugin.getCustomConfig().set("tMap5.5.name", plugin.getCustomConfig().get("tMap5.4.name"));
									plugin.getCustomConfig().set("tMap5.4.score", pS.getScore());
									plugin.getCustomConfig().set("tMap5.4.name", p.getName());					
									plugin.saveCustomConfig();
								}
								if(top5 <= pS.getScore() && top4 > pS.getScore() && top3 > pS.getScore() && top2 > pS.getScore() && top1 > pS.getScore()) {
									plugin.getCustomConfig().set("tMap5.5.score", pS.getScore());
									plugin.getCustomConfig().set("tMap5.5.name", p.getName());					
									plugin.saveCustomConfig();
								}	
								
							}
				}

					// This creates the Map5 entry only on the path that left it missing, a first
					// run of 0 or less.
					if(!plugin.getCustomConfig().contains("Map5." + p.getName())){
						Score pS = plugin.s5.getScore(event.getPlayer());
						plugin.getCustomConfig().set("Map5."+p.getName(), pS.getScore());
						plugin.saveCustomConfig();
					}	

					// The score reported here is the one from s5, even if the player also has
					// entries in other maps.
					if (!plugin.scoremsg.containsKey(event.getPlayer().getName())) {
						Score pS = plugin.s5.getScore(event.getPlayer());
						event.getPlayer().sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.YELLOW + "FlappyBird" + ChatColor.DARK_AQUA + "] " + ChatColor.GREEN + plugin.getCustomConfiga().getString("ScoreMsg") + ": " + pS.getScore());
						pS.setScore(0);
					}
						Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
				          public void run() {
				        	  Score pS = plugin.s5.getScore(event.getPlayer());
				        	  pS.setScore(0);
				          	}        
			          	}, 10);   		
					}if(plugin.map6.containsKey(event.getPlayer().getName())){
						// Map6 takes its facing from Map6.look, like Maps 1 to 4.
						Map6world = plugin.getCustomConfigb().getString("Map6.World");  
						double x = plugin.getCustomConfigb().getInt("Map6.x");
						double y = plugin.getCustomConfigb().getInt("Map6.y");
						double z =  plugin.getCustomConfigb().getInt("Map6.z");
						Vector look = plugin.getCustomConfigb().getVector("Map6.look");
						Location spawn = new Location(Bukkit.getWorld(Map6world), x, y, z);
						spawn.setDirection(look);
						event.getPlayer().teleport(spawn);
						
						// Map6 repeats the record path with Map6.<name>, tMap6.* and the Score
						// from s6.
						if(plugin.getCustomConfig().contains("Map6." + p.getName()) || plugin.s6.getScore(p).getScore() > 0) {
							Score pS = plugin.s6.getScore(event.getPlayer());
							int best = plugin.getCustomConfig().getInt("Map6."+p.getName());
							int top1 = plugin.getCustomConfig().getInt("tMap6.1.score");
							int top2 = plugin.getCustomConfig().getInt("tMap6.2.score");
							int top3 = plugin.getCustomConfig().getInt("tMap6.3.score");
							int top4 = plugin.getCustomConfig().getInt("tMap6.4.score");
							int top5 = plugin.getCustomConfig().getInt("tMap6.5.score");                    

							// Example: with a best of 15, a run of 16 is recorded, while a run of
							// 15 leaves everything unchanged.
							if(best < pS.getScore()) {
								plugin.getCustomConfig().set("Map6."+p.getName(), pS.getScore());
								plugin.saveCustomConfig();
								if(pS.getScore() > 3 && plugin.getConfig().getBoolean("HighscoreBroadcast")) {
									Bukkit.getServer().broadcastMessage(ChatColor.DARK_AQUA + "[" + ChatColor.YELLOW + "FlappyBird" + ChatColor.DARK_AQUA + "] " + ChatColor.GREEN + p.getName()+ " "+plugin.getCustomConfiga().getString("NewHighScoreBroadcast6"));
								} else {
									p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.YELLOW + "FlappyBird" + ChatColor.DARK_AQUA + "] " + ChatColor.GREEN + p.getName()+plugin.getCustomConfiga().getString("NewHighScore6"));
								}
							
								if(top5 <= pS.getScore() && top4 <= pS.getScore() && top3 <= pS.getScore() && top2 <= pS.getScore() && top1 <= pS.getScore()) {										
									plugin.getCustomConfig().set("tMap6.5.score", plugin.getCustomConfig().get("tMap6.4.score"));
									plugin.getCustomConfig().set("tMap6.5.name", plugin.getCustomConfig().get("tMap6.4.name"));
									plugin.getCustomConfig().set("tMap6.4.score", plugin.getCustomConfig().get("tMap6.3.score"));
									plugin.getCustomConfig().set("tMap6.4.name", plugin.getCustomConfig().get("tMap6.3.name"));
									plugin.getCustomConfig().set("tMap6.3.score", plugin.getCustomConfig().get("tMap6.2.score"));
									plugin.getCustomConfig().set("tMap6.3.name", plugin.getCustomConfig().get("tMap6.2.name"));
									plugin.getCustomConfig().set("tMap6.2.score", plugin.getCustomConfig().get("tMap6.1.score"));
									plugin.getCustomConfig().set("tMap6.2.name", plugin.getCustomConfig().get("tMap6.1.name"));
									plugin.getCustomConfig().set("tMap6.1.score", pS.getScore());
									plugin.getCustomConfig().set("tMap6.1.name", p.getName());
									plugin.saveCustomConfig();
								}
								if(top5 <= pS.getScore() && top4 <= pS.getScore() && top3 <= pS.getScore() && top2 <= pS.getScore() && top1 > pS.getScore()) {
									plugin.getCustomConfig().set("tMap6.5.score", plugin.getCustomConfig().get("tMap6.4.score"));
									plugin.getCustomConfig().set("tMap6.5.name", plugin.getCustomConfig().get("tMap6.4.name"));
									plugin.getCustomConfig().set("tMap6.4.score", plugin.getCustomConfig().get("tMap6.3.score"));
									plugin.getCustomConfig().set("tMap6.4.name", plugin.getCustomConfig().get("tMap6.3.name"));
									plugin.getCustomConfig().set("tMap6.3.score", plugin.getCustomConfig().get("tMap6.2.score"));
									plugin.getCustomConfig().set("tMap6.3.name", plugin.getCustomConfig().get("tMap6.2.name"));
									plugin.getCustomConfig().set("tMap6.2.score", pS.getScore());
									plugin.getCustomConfig().set("tMap6.2.name", p.getName());
									plugin.saveCustomConfig();
								}
								// Example: with a board of 20,18,10,5,1, a run of 12 is below 20
								// and 18 and at or above the rest, so it takes slot 3, giving
								// 20,18,12,10,5.
								if(top5 <= pS.getScore() && top4 <= pS.getScore() && top3 <= pS.getScore() && top2 > pS.getScore() && top1 > pS.getScore()) {
									plugin.getCustomConfig().set("tMap6.5.score", plugin.getCustomConfig().get("tMap6.4.score"));
									plugin.getCustomConfig().set("tMap6.5.name", plugin.getCustomConfig().get("tMap6.4.name"));
									plugin.getCustomConfig().set("tMap6.4.score", plugin.getCustomConfig().get("tMap6.3.score"));
									plugin.getCustomConfig().set("tMap6.4.name", plugin.getCustomConfig().get("tMap6.3.name"));
									plugin.getCustomConfig().set("tMap6.3.score", pS.getScore());
									plugin.getCustomConfig().set("tMap6.3.name", p.getName());					
									plugin.saveCustomConfig();
								}
								if(top5 <= pS.getScore() && top4 <= pS.getScore() && top3 > pS.getScore() && top2 > pS.getScore() && top1 > pS.getScore()) {
									plugin.getCustomConfig().set("tMap6.5.score", plugin.getCustomConfig().get("tMap6.4.score"));
									plugin.getCustomConfig().set("tMap6.5.name", plugin.getCustomConfig().get("tMap6.4.name"));
									plugin.getCustomConfig().set("tMap6.4.score", pS.getScore());
									plugin.getCustomConfig().set("tMap6.4.name", p.getName());					
									plugin.saveCustomConfig();
								}
								if(top5 <= pS.getScore() && top4 > pS.getScore() && top3 > pS.getScore() && top2 > pS.getScore() && top1 > pS.getScore()) {
									plugin.getCustomConfig().set("tMap6.5.score", pS.getScore());
									plugin.getCustomConfig().set("tMap6.5.name", p.getName());					
									plugin.saveCustomConfig();
								}	
								
							}
				}

					// This is reached with no Map6 entry only when the first run scored 0 or less;
					// the run's score becomes the stored best.
					if(!plugin.getCustomConfig().contains("Map6." + p.getName())){
						Score pS = plugin.s6.getScore(event.getPlayer());
						plugin.getCustomConfig().set("Map6."+p.getName(), pS.getScore());
						plugin.saveCustomConfig();
					}	

					// A player listed in scoremsg keeps their Map6 score until the delayed task
					// below clears it.
					if (!plugin.scoremsg.containsKey(event.getPlayer().getName())) {
						Score pS = plugin.s6.getScore(event.getPlayer());
						event.getPlayer().sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.YELLOW + "FlappyBird" + ChatColor.DARK_AQUA + "] " + ChatColor.GREEN + plugin.getCustomConfiga().getString("ScoreMsg") + ": " + pS.getScore());
						pS.setScore(0);
					}
						Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
				          public void run() {
				        	  Score pS = plugin.s6.getScore(event.getPlayer());
				        	  pS.setScore(0);
				          	}        
			          	}, 10);   		
					}if(plugin.map7.containsKey(event.getPlayer().getName())){
						// Map7, like Map5, keeps the player's own facing, so only World, x, y and
						// z are read for it.
						Map7world = plugin.getCustomConfigb().getString("Map7.World");  
						double x = plugin.getCustomConfigb().getInt("Map7.x");
						double y = plugin.getCustomConfigb().getInt("Map7.y");
						double z =  plugin.getCustomConfigb().getInt("Map7.z");
						// No look vector is read for Map7. The spawn takes the pitch and yaw the
						// player had at the moment of the crash.
						Location spawn = new Location(Bukkit.getWorld(Map7world), x, y, z);
						spawn.setPitch(event.getPlayer().getLocation().getPitch());
						spawn.setYaw(event.getPlayer().getLocation().getYaw());
						event.getPlayer().teleport(spawn);
						
						// Map7 repeats the record path with Map7.<name>, tMap7.* and the Score
						// from s7.
						if(plugin.getCustomConfig().contains("Map7." + p.getName()) || plugin.s7.getScore(p).getScore() > 0) {
							Score pS = plugin.s7.getScore(event.getPlayer());
							int best = plugin.getCustomConfig().getInt("Map7."+p.getName());
							int top1 = plugin.getCustomConfig().getInt("tMap7.1.score");
							int top2 = plugin.getCustomConfig().getInt("tMap7.2.score");
							int top3 = plugin.getCustomConfig().getInt("tMap7.3.score");
							int top4 = plugin.getCustomConfig().getInt("tMap7.4.score");
							int top5 = plugin.getCustomConfig().getInt("tMap7.5.score");                    

							// Example: with no entry, a run of 6 reads best as 0, is stored as 6,
							// and with broadcasting on is announced, because 6 is above 3.
							if(best < pS.getScore()) {
								plugin.getCustomConfig().set("Map7."+p.getName(), pS.getScore());
								plugin.saveCustomConfig();
								if(pS.getScore() > 3 && plugin.getConfig().getBoolean("HighscoreBroadcast")) {
									Bukkit.getServer().broadcastMessage(ChatColor.DARK_AQUA + "[" + ChatColor.YELLOW + "FlappyBird" + ChatColor.DARK_AQUA + "] " + ChatColor.GREEN + p.getName()+ " "+plugin.getCustomConfiga().getString("NewHighScoreBroadcast7"));
								} else {
									p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.YELLOW + "FlappyBird" + ChatColor.DARK_AQUA + "] " + ChatColor.GREEN + p.getName()+plugin.getCustomConfiga().getString("NewHighScore7"));
								}
							
								// Example: with a board of 30,20,10,0,0, a run of 31 reaches every
								// slot and gives 31,30,20,10,0.
								if(top5 <= pS.getScore() && top4 <= pS.getScore() && top3 <= pS.getScore() && top2 <= pS.getScore() && top1 <= pS.getScore()) {										
									plugin.getCustomConfig().set("tMap7.5.score", plugin.getCustomConfig().get("tMap7.4.score"));
									plugin.getCustomConfig().set("tMap7.5.name", plugin.getCustomConfig().get("tMap7.4.name"));
									plugin.getCustomConfig().set("tMap7.4.score", plugin.getCustomConfig().get("tMap7.3.score"));
									plugin.getCustomConfig().set("tMap7.4.name", plugin.getCustomConfig().get("tMap7.3.name"));
									plugin.getCustomConfig().set("tMap7.3.score", plugin.getCustomConfig().get("tMap7.2.score"));
									plugin.getCustomConfig().set("tMap7.3.name", plugin.getCustomConfig().get("tMap7.2.name"));
									plugin.getCustomConfig().set("tMap7.2.score", plugin.getCustomConfig().get("tMap7.1.score"));
									plugin.getCustomConfig().set("tMap7.2.name", plugin.getCustomConfig().get("tMap7.1.name"));
									plugin.getCustomConfig().set("tMap7.1.score", pS.getScore());
									plugin.getCustomConfig().set("tMap7.1.name", p.getName());
									plugin.saveCustomConfig();
								}
								if(top5 <= pS.getScore() && top4 <= pS.getScore() && top3 <= pS.getScore() && top2 <= pS.getScore() && top1 > pS.getScore()) {
									plugin.getCustomConfig().set("tMap7.5.score", plugin.getCustomConfig().get("tMap7.4.score"));
									plugin.getCustomConfig().set("tMap7.5.name", plugin.getCustomConfig().get("tMap7.4.name"));
									plugin.getCustomConfig().set("tMap7.4.score", plugin.getCustomConfig().get("tMap7.3.score"));
									plugin.getCustomConfig().set("tMap7.4.name", plugin.getCustomConfig().get("tMap7.3.name"));
									plugin.getCustomConfig().set("tMap7.3.score", plugin.getCustomConfig().get("tMap7.2.score"));
									plugin.getCustomConfig().set("tMap7.3.name", plugin.getCustomConfig().get("tMap7.2.name"));
									plugin.getCustomConfig().set("tMap7.2.score", pS.getScore());
									plugin.getCustomConfig().set("tMap7.2.name", p.getName());
									plugin.saveCustomConfig();
								}
								if(top5 <= pS.getScore() && top4 <= pS.getScore() && top3 <= pS.getScore() && top2 > pS.getScore() && top1 > pS.getScore()) {
									plugin.getCustomConfig().set("tMap7.5.score", plugin.getCustomConfig().get("tMap7.4.score"));
									plugin.getCustomConfig().set("tMap7.5.name", plugin.getCustomConfig().get("tMap7.4.name"));
									plugin.getCustomConfig().set("tMap7.4.score", plugin.getCustomConfig().get("tMap7.3.score"));
									plugin.getCustomConfig().set("tMap7.4.name", plugin.getCustomConfig().get("tMap7.3.name"));
									plugin.getCustomConfig().set("tMap7.3.score", pS.getScore());
									plugin.getCustomConfig().set("tMap7.3.name", p.getName());					
									plugin.saveCustomConfig();
								}
								if(top5 <= pS.getScore() && top4 <= pS.getScore() && top3 > pS.getScore() && top2 > pS.getScore() && top1 > pS.getScore()) {
									plugin.getCustomConfig().set("tMap7.5.score", plugin.getCustomConfig().get("tMap7.4.score"));
									plugin.getCustomConfig().set("tMap7.5.name", plugin.getCustomConfig().get("tMap7.4.name"));
									plugin.getCustomConfig().set("tMap7.4.score", pS.getScore());
									plugin.getCustomConfig().set("tMap7.4.name", p.getName());					
									plugin.saveCustomConfig();
								}
								// Example: with a board of 9,8,7,6,5, a run of 5 ties slot 5 and
								// replaces it, leaving 9,8,7,6,5 with the new name in slot 5.
								if(top5 <= pS.getScore() && top4 > pS.getScore() && top3 > pS.getScore() && top2 > pS.getScore() && top1 > pS.getScore()) {
									plugin.getCustomConfig().set("tMap7.5.score", pS.getScore());
									plugin.getCustomConfig().set("tMap7.5.name", p.getName());					
									plugin.saveCustomConfig();
								}	
								
							}
				}

					// This creates the Map7 entry only when the first Map7 run scored 0 or less.
					if(!plugin.getCustomConfig().contains("Map7." + p.getName())){
						Score pS = plugin.s7.getScore(event.getPlayer());
						plugin.getCustomConfig().set("Map7."+p.getName(), pS.getScore());
						plugin.saveCustomConfig();
					}	

					// The score line reads s7, so it reports the Map7 score for a player handled
					// in this branch.
					if (!plugin.scoremsg.containsKey(event.getPlayer().getName())) {
						Score pS = plugin.s7.getScore(event.getPlayer());
						event.getPlayer().sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.YELLOW + "FlappyBird" + ChatColor.DARK_AQUA + "] " + ChatColor.GREEN + plugin.getCustomConfiga().getString("ScoreMsg") + ": " + pS.getScore());
						pS.setScore(0);
					}
						// This is the last delayed reset. Like the others, it zeroes only its own
						// map's Score, ten ticks after the crash.
						Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
				          public void run() {
				        	  Score pS = plugin.s7.getScore(event.getPlayer());
				        	  pS.setScore(0);
				          	}        
			          	}, 10);   		
					}
				}	
			}
		// Every path, crash or not, ends here, and this method never returns true.
		return false;        
	}    
}
