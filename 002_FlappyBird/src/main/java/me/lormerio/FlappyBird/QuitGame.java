/*
 * Makes in-game players leave their game when they quit or are kicked, by issuing "/flappy leave"
 * as them, a command the in-game filter allows.
 */
package me.lormerio.FlappyBird;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class QuitGame implements Listener{
public static FlappyBird plugin;
public static String Lworld;
	
	public QuitGame(FlappyBird instance) {
       plugin = instance;}
	
	@EventHandler
    public void onPlayerQuit(PlayerQuitEvent e) 
    {
        Player p = e.getPlayer();
        if(plugin.InGame.containsKey(p.getName())) {
               p.chat("/flappy leave");
			   p.updateInventory();
        }
    }
	@EventHandler
    public void onPlayerQuit(PlayerKickEvent e) 
    {
        Player p = e.getPlayer();
        if(plugin.InGame.containsKey(p.getName())) {
			   p.chat("/flappy leave");
			   p.updateInventory();
        }
    }
	
}
