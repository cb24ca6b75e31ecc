/*
 * Restricts players who are in a game, identified by their name being a key of plugin.InGame. It
 * cancels their fall damage, block placing and breaking, flight toggles made while flying, feather
 * drops and feather inventory clicks, and every command outside a short allow list; players not in
 * the map are left alone.
 */
package me.lormerio.FlappyBird;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;

public class MyPlayerListener implements Listener {
	public static FlappyBird plugin;
	public static String Map1world;
	public static String Map2world;
	public static String Map3world;
	public static String Map4world;
	public static String Map5world;
	public static String Map6world;
	public static String Map7world;
	
	public MyPlayerListener(FlappyBird instance) {
       plugin = instance;
       }
	
	@EventHandler
	public void fly(PlayerToggleFlightEvent e)
	{
	    Player p = e.getPlayer();
	    if(plugin.InGame.containsKey(p.getName())) {
	    // This reads the player's current flying state, not the state the toggle requests, so only
	    // toggles begun while flying are cancelled.
	    if (e.getPlayer().isFlying()) {
	        e.setCancelled(true);
	    }
	    }
	}
	@EventHandler
    public void damage(final EntityDamageEvent event) {
        if (!(event.getEntity() instanceof Player)) {
            return;
        }
        final Player player = (Player)event.getEntity();
        if (event.getCause() == EntityDamageEvent.DamageCause.FALL) {
            if(plugin.InGame.containsKey(player.getName())) {
            event.setCancelled(true);
        }
        }
    }
	
	@EventHandler
    public void playerPlaceBlock( BlockPlaceEvent e){
        String name = e.getPlayer().getName();
        if(plugin.InGame.containsKey(name)) {
                e.setCancelled(true);
        }
    }
	@EventHandler
    public void playerBreakBlock( BlockBreakEvent e){
        String name = e.getPlayer().getName();
        if(plugin.InGame.containsKey(name)) {
                e.setCancelled(true);
        }
    }
	@EventHandler
    public void playerDropItem( PlayerDropItemEvent e){
        String name = e.getPlayer().getName();
        if(plugin.InGame.containsKey(name)) {
        	// Only the jump feather is held back; other items can still be dropped.
        	if(e.getItemDrop().getItemStack().getType() == Material.FEATHER) {
                e.setCancelled(true);
            }
        }
    }
	@EventHandler
    public void onClickInventory(InventoryClickEvent e) {
		String name = e.getWhoClicked().getName();
        if(plugin.InGame.containsKey(name)) {
        	// The null check comes first because a click on an empty slot has no current item.
        	if(e.getCurrentItem() != null && e.getCurrentItem().getType() == Material.FEATHER) {
            e.setResult(Event.Result.DENY);
        }
        }
	}
	
	
	 // Only these flappy commands may be used while in a game
	 @EventHandler(priority = EventPriority.HIGHEST)
	    public void onCommand(PlayerCommandPreprocessEvent e)
	    {
	        // With HIGHEST priority this runs after listeners of lower priority, so its cancel
	        // follows their handling of the same command.
	        Player p = e.getPlayer();
	        if(plugin.InGame.containsKey(p.getName())) {
	            // Matching is exact and case-sensitive, so extra arguments, a trailing space or
	            // other case are blocked, as is "/flappy play mapN" sent by a join sign while
	            // already in a game.
	            if(!e.getMessage().equals("/flappy leave") && !e.getMessage().equals("/flappy scoremsg") && !e.getMessage().equals("/flappy highscoreemsg") && !e.getMessage().equals("/flappy setlobby") && !e.getMessage().equals("/flappy topscore")){
	                e.setCancelled(true);
	                p.sendMessage(ChatColor.RED + plugin.getCustomConfiga().getString("InGameDenyMsg1"));
	                p.sendMessage(ChatColor.RED + plugin.getCustomConfiga().getString("InGameDenyMsg2"));
	                }
	        }
	    }
}
