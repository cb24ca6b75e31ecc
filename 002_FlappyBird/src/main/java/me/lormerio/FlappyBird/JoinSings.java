/*
 * Turns right-clicks on tagged signs into flappy commands issued as the clicking player. The first
 * sign line must contain "[FlappyBird]", the second chooses play or leave, and for play the third
 * picks one of seven maps. The command is sent through the player's chat, so it goes through
 * normal command handling, including the in-game command filter in MyPlayerListener.
 */
package me.lormerio.FlappyBird;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class JoinSings implements Listener  {
	
	public static FlappyBird plugin;
	public JoinSings( FlappyBird instance) {
       plugin = instance;
       }
	  @EventHandler
	    public void onPlayerInteract(PlayerInteractEvent event)  {
		    Player p = event.getPlayer();
		    if (event.getAction() == Action.RIGHT_CLICK_BLOCK) {
		        Block b = event.getClickedBlock();
		        // Only wall signs and standing signs are handled, so the cast to Sign below is
		        // reached only for sign blocks.
		        if( b.getType() == Material.WALL_SIGN || b.getType() == Material.SIGN_POST) {
		        	Sign sign = (Sign) b.getState();
		        	 String[] lines = sign.getLines();
		        	 if(lines[0].contains("[FlappyBird]")) {
		        		
		                 
		        		 if(lines[1].contains("Click To Play")) {
		        			 // Map 1 is matched by substring and the other maps by whole text
		        			 // ignoring case, so a third line of "map 3" sends "/flappy play
		        			 // map3".
		        			 if(lines[2].contains("Map 1")) {
		        				 p.chat("/flappy play map1");
		        				 p.updateInventory();
		        			 }
		        			 if(lines[2].equalsIgnoreCase("Map 2")) {
		        				 p.chat("/flappy play map2");
		        				 p.updateInventory();
		        			 }
		        			 if(lines[2].equalsIgnoreCase("Map 3")) {
		        				 p.chat("/flappy play map3");
		        				 p.updateInventory();
		        			 }
		        			 if(lines[2].equalsIgnoreCase("Map 4")) {
		        				 p.chat("/flappy play map4");
		        				 p.updateInventory();
		        			 }
		        			 if(lines[2].equalsIgnoreCase("Map 5")) {
		        				 p.chat("/flappy play map5");
		        				 p.updateInventory();
		        			 }
		        			 if(lines[2].equalsIgnoreCase("Map 6")) {
		        				 p.chat("/flappy play map6");
		        				 p.updateInventory();
		        			 }
		        			 if(lines[2].equalsIgnoreCase("Map 7")) {
		        				 p.chat("/flappy play map7");
		        				 p.updateInventory();
		        			 }
		        		 }
		        		 
		        		 if(lines[1].contains("Click To Leave")) {
		        			 p.chat("/flappy leave");
		        			 p.updateInventory();
		        		 }
		        	 }
		        }
		    }
	  }
}
