/*
 * Launches in-game players forward and up when they click with a feather in hand, using Length and
 * Height from the plugin config.
 */
package me.lormerio.FlappyBird;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class Jump implements Listener  {
	
	public static FlappyBird plugin;
	public Jump( FlappyBird instance) {
       plugin = instance;
	}
	
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent event) {
		Player p = event.getPlayer();
		
		if(plugin.InGame.containsKey(event.getPlayer().getName())) {
			if( event.getAction() == Action.RIGHT_CLICK_BLOCK || event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.LEFT_CLICK_BLOCK || event.getAction() == Action.LEFT_CLICK_AIR) {
			int itemId = p.getItemInHand().getType().getId();
			
			   if(itemId == Material.FEATHER.getId()) {
	            	if(p.getGameMode() != GameMode.CREATIVE) {
			   double l = plugin.getConfig().getDouble("Length");
			   double h = plugin.getConfig().getDouble("Height");
	                   p.setAllowFlight(true);   
	                   p.setFlying(false);
	                   // The look direction is scaled by Length and its Y is then replaced by
	                   // Height; with Length 1.5, Height 0.8 and a player facing along +Z, the
	                   // velocity becomes (0, 0.8, 1.5). Creative players are skipped above.
	                   p.setVelocity(p.getLocation().getDirection().multiply(l).setY(h));            
	            }
			   }
			}
		}
	}
}
