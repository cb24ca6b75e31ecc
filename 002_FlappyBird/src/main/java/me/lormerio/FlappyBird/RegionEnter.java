/*
 * Handles scoring and finishing for players in a game session as they enter named regions, using
 * shared state held on the FlappyBird plugin instance. Region entries only count for players whose
 * name is a key in InGame. For those players, ids f1 to f200 add one point on the objective tied
 * to whichever of map1 to map7 holds them, and ids fw and fw1 to fw7 end the run. Ending the run
 * reports the score, can broadcast it and pay through Vault, and teleports the player to the lobby
 * stored in the second custom config. It then clears the game scoreboard and inventory, restores
 * saved items and armor, and drops the player from InGame and every map. All of this state is kept
 * in the plugin's maps keyed by player name, so those entries must exist before the player reaches
 * these regions.
 */
package me.lormerio.FlappyBird;

import com.mewin.WGRegionEvents.events.RegionEnterEvent;

import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

public class RegionEnter implements Listener {
    
    /**
     * This field is static so the handler can reach the plugin's maps, objectives and configs. It
     * stays null until the constructor runs, and each new instance replaces the value seen by all
     * instances.
     */
    public static FlappyBird plugin = null;
    
    /**
     * An instance must be constructed before any event arrives, because the handler reads plugin
     * straight away.
     */
    public RegionEnter(FlappyBird instance){
        plugin = instance;
        
    }
    /**
     * Holds the lobby world name, which is read again from the second custom config at every
     * finish. Bukkit.getWorld resolves it by name at teleport time.
     */
    public static String Lworld;
  
    /**
     * Runs on every region entry reported by the region events library. Nothing happens unless the
     * player's name is a key in InGame, so players outside a session can cross these regions
     * freely.
     */
    @EventHandler
    public void onRegionEnter(RegionEnterEvent e){
        Player p = e.getPlayer();
        // Both the point block and the finish block sit inside this name check. Removing the name
        // from InGame at the end of a finish is what stops any further scoring.
        if(plugin.InGame.containsKey(p.getName())){
        // Point regions are ids made of f followed by 1 to 200, compared ignoring case. For
        // example, F12 and f200 match, while f0, f201 and f12a do not. Each entry event into a
        // matching region adds exactly one point.
        if(e.getRegion().getId().equalsIgnoreCase("f1") || e.getRegion().getId().equalsIgnoreCase("f2") || e.getRegion().getId().equalsIgnoreCase("f3")
           || e.getRegion().getId().equalsIgnoreCase("f4") || e.getRegion().getId().equalsIgnoreCase("f5") || e.getRegion().getId().equalsIgnoreCase("f6")
           || e.getRegion().getId().equalsIgnoreCase("f7") || e.getRegion().getId().equalsIgnoreCase("f8") || e.getRegion().getId().equalsIgnoreCase("f9")
           || e.getRegion().getId().equalsIgnoreCase("f10") || e.getRegion().getId().equalsIgnoreCase("f11") || e.getRegion().getId().equalsIgnoreCase("f12")
           || e.getRegion().getId().equalsIgnoreCase("f13") || e.getRegion().getId().equalsIgnoreCase("f14") || e.getRegion().getId().equalsIgnoreCase("f15")
           || e.getRegion().getId().equalsIgnoreCase("f16") || e.getRegion().getId().equalsIgnoreCase("f17") || e.getRegion().getId().equalsIgnoreCase("f18")
           || e.getRegion().getId().equalsIgnoreCase("f19") || e.getRegion().getId().equalsIgnoreCase("f20") || e.getRegion().getId().equalsIgnoreCase("f21")
           || e.getRegion().getId().equalsIgnoreCase("f22") || e.getRegion().getId().equalsIgnoreCase("f23") || e.getRegion().getId().equalsIgnoreCase("f24")
           || e.getRegion().getId().equalsIgnoreCase("f25") || e.getRegion().getId().equalsIgnoreCase("f26") || e.getRegion().getId().equalsIgnoreCase("f27")
           || e.getRegion().getId().equalsIgnoreCase("f28") || e.getRegion().getId().equalsIgnoreCase("f29") || e.getRegion().getId().equalsIgnoreCase("f30")
           || e.getRegion().getId().equalsIgnoreCase("f31") || e.getRegion().getId().equalsIgnoreCase("f32") || e.getRegion().getId().equalsIgnoreCase("f33")
           || e.getRegion().getId().equalsIgnoreCase("f34") || e.getRegion().getId().equalsIgnoreCase("f35") || e.getRegion().getId().equalsIgnoreCase("f36")
           || e.getRegion().getId().equalsIgnoreCase("f37") || e.getRegion().getId().equalsIgnoreCase("f38") || e.getRegion().getId().equalsIgnoreCase("f39")
           || e.getRegion().getId().equalsIgnoreCase("f40") || e.getRegion().getId().equalsIgnoreCase("f41") || e.getRegion().getId().equalsIgnoreCase("f42")
           || e.getRegion().getId().equalsIgnoreCase("f43") || e.getRegion().getId().equalsIgnoreCase("f44") || e.getRegion().getId().equalsIgnoreCase("f45")
           || e.getRegion().getId().equalsIgnoreCase("f46") || e.getRegion().getId().equalsIgnoreCase("f47") || e.getRegion().getId().equalsIgnoreCase("f48")
           || e.getRegion().getId().equalsIgnoreCase("f49") || e.getRegion().getId().equalsIgnoreCase("f50") || e.getRegion().getId().equalsIgnoreCase("f51")
           || e.getRegion().getId().equalsIgnoreCase("f52") || e.getRegion().getId().equalsIgnoreCase("f53") || e.getRegion().getId().equalsIgnoreCase("f54")
           || e.getRegion().getId().equalsIgnoreCase("f55") || e.getRegion().getId().equalsIgnoreCase("f56") || e.getRegion().getId().equalsIgnoreCase("f57")   
           || e.getRegion().getId().equalsIgnoreCase("f58") || e.getRegion().getId().equalsIgnoreCase("f59") || e.getRegion().getId().equalsIgnoreCase("f60")
           || e.getRegion().getId().equalsIgnoreCase("f61") || e.getRegion().getId().equalsIgnoreCase("f62") || e.getRegion().getId().equalsIgnoreCase("f63")
           || e.getRegion().getId().equalsIgnoreCase("f64") || e.getRegion().getId().equalsIgnoreCase("f65") || e.getRegion().getId().equalsIgnoreCase("f66")
           || e.getRegion().getId().equalsIgnoreCase("f67") || e.getRegion().getId().equalsIgnoreCase("f68") || e.getRegion().getId().equalsIgnoreCase("f69")
           || e.getRegion().getId().equalsIgnoreCase("f70") || e.getRegion().getId().equalsIgnoreCase("f71") || e.getRegion().getId().equalsIgnoreCase("f72")
           || e.getRegion().getId().equalsIgnoreCase("f73") || e.getRegion().getId().equalsIgnoreCase("f74") || e.getRegion().getId().equalsIgnoreCase("f75")
           || e.getRegion().getId().equalsIgnoreCase("f76") || e.getRegion().getId().equalsIgnoreCase("f77") || e.getRegion().getId().equalsIgnoreCase("f78")
           || e.getRegion().getId().equalsIgnoreCase("f79") || e.getRegion().getId().equalsIgnoreCase("f80") || e.getRegion().getId().equalsIgnoreCase("f81")
           || e.getRegion().getId().equalsIgnoreCase("f82") || e.getRegion().getId().equalsIgnoreCase("f83") || e.getRegion().getId().equalsIgnoreCase("f84")
           || e.getRegion().getId().equalsIgnoreCase("f85") || e.getRegion().getId().equalsIgnoreCase("f86") || e.getRegion().getId().equalsIgnoreCase("f87")
           || e.getRegion().getId().equalsIgnoreCase("f88") || e.getRegion().getId().equalsIgnoreCase("f89") || e.getRegion().getId().equalsIgnoreCase("f90")
           || e.getRegion().getId().equalsIgnoreCase("f91") || e.getRegion().getId().equalsIgnoreCase("f92") || e.getRegion().getId().equalsIgnoreCase("f93")
           || e.getRegion().getId().equalsIgnoreCase("f94") || e.getRegion().getId().equalsIgnoreCase("f95") || e.getRegion().getId().equalsIgnoreCase("f96")
           || e.getRegion().getId().equalsIgnoreCase("f97") || e.getRegion().getId().equalsIgnoreCase("f98") || e.getRegion().getId().equalsIgnoreCase("f99")
           || e.getRegion().getId().equalsIgnoreCase("f100") || e.getRegion().getId().equalsIgnoreCase("f101") || e.getRegion().getId().equalsIgnoreCase("f102")
           || e.getRegion().getId().equalsIgnoreCase("f103") || e.getRegion().getId().equalsIgnoreCase("f104") || e.getRegion().getId().equalsIgnoreCase("f105")
           || e.getRegion().getId().equalsIgnoreCase("f106") || e.getRegion().getId().equalsIgnoreCase("f107") || e.getRegion().getId().equalsIgnoreCase("f108")
           || e.getRegion().getId().equalsIgnoreCase("f109") || e.getRegion().getId().equalsIgnoreCase("f110") || e.getRegion().getId().equalsIgnoreCase("f111")
           || e.getRegion().getId().equalsIgnoreCase("f112") || e.getRegion().getId().equalsIgnoreCase("f113") || e.getRegion().getId().equalsIgnoreCase("f114")
           || e.getRegion().getId().equalsIgnoreCase("f115") || e.getRegion().getId().equalsIgnoreCase("f116") || e.getRegion().getId().equalsIgnoreCase("f117")
           || e.getRegion().getId().equalsIgnoreCase("f118") || e.getRegion().getId().equalsIgnoreCase("f119") || e.getRegion().getId().equalsIgnoreCase("f120")
           || e.getRegion().getId().equalsIgnoreCase("f121") || e.getRegion().getId().equalsIgnoreCase("f122") || e.getRegion().getId().equalsIgnoreCase("f123")
           || e.getRegion().getId().equalsIgnoreCase("f124") || e.getRegion().getId().equalsIgnoreCase("f125") || e.getRegion().getId().equalsIgnoreCase("f126")
           || e.getRegion().getId().equalsIgnoreCase("f127") || e.getRegion().getId().equalsIgnoreCase("f128") || e.getRegion().getId().equalsIgnoreCase("f129")
           || e.getRegion().getId().equalsIgnoreCase("f130") || e.getRegion().getId().equalsIgnoreCase("f131") || e.getRegion().getId().equalsIgnoreCase("f132")
           || e.getRegion().getId().equalsIgnoreCase("f133") || e.getRegion().getId().equalsIgnoreCase("f134") || e.getRegion().getId().equalsIgnoreCase("f135")
           || e.getRegion().getId().equalsIgnoreCase("f136") || e.getRegion().getId().equalsIgnoreCase("f137") || e.getRegion().getId().equalsIgnoreCase("f138")
           || e.getRegion().getId().equalsIgnoreCase("f139") || e.getRegion().getId().equalsIgnoreCase("f140") || e.getRegion().getId().equalsIgnoreCase("f141")
           || e.getRegion().getId().equalsIgnoreCase("f142") || e.getRegion().getId().equalsIgnoreCase("f143") || e.getRegion().getId().equalsIgnoreCase("f144")
           || e.getRegion().getId().equalsIgnoreCase("f145") || e.getRegion().getId().equalsIgnoreCase("f146") || e.getRegion().getId().equalsIgnoreCase("f147")
           || e.getRegion().getId().equalsIgnoreCase("f148") || e.getRegion().getId().equalsIgnoreCase("f149") || e.getRegion().getId().equalsIgnoreCase("f150")
           || e.getRegion().getId().equalsIgnoreCase("f151") || e.getRegion().getId().equalsIgnoreCase("f152") || e.getRegion().getId().equalsIgnoreCase("f153")
           || e.getRegion().getId().equalsIgnoreCase("f154") || e.getRegion().getId().equalsIgnoreCase("f155") || e.getRegion().getId().equalsIgnoreCase("f156")
           || e.getRegion().getId().equalsIgnoreCase("f157") || e.getRegion().getId().equalsIgnoreCase("f158") || e.getRegion().getId().equalsIgnoreCase("f159")
           || e.getRegion().getId().equalsIgnoreCase("f160") || e.getRegion().getId().equalsIgnoreCase("f161") || e.getRegion().getId().equalsIgnoreCase("f162")
           || e.getRegion().getId().equalsIgnoreCase("f163") || e.getRegion().getId().equalsIgnoreCase("f164") || e.getRegion().getId().equalsIgnoreCase("f165")
           || e.getRegion().getId().equalsIgnoreCase("f166") || e.getRegion().getId().equalsIgnoreCase("f167") || e.getRegion().getId().equalsIgnoreCase("f168")
           || e.getRegion().getId().equalsIgnoreCase("f169") || e.getRegion().getId().equalsIgnoreCase("f170") || e.getRegion().getId().equalsIgnoreCase("f171")
           || e.getRegion().getId().equalsIgnoreCase("f172") || e.getRegion().getId().equalsIgnoreCase("f173") || e.getRegion().getId().equalsIgnoreCase("f174")
           || e.getRegion().getId().equalsIgnoreCase("f175") || e.getRegion().getId().equalsIgnoreCase("f176") || e.getRegion().getId().equalsIgnoreCase("f177")
           || e.getRegion().getId().equalsIgnoreCase("f178") || e.getRegion().getId().equalsIgnoreCase("f179") || e.getRegion().getId().equalsIgnoreCase("f180")
           || e.getRegion().getId().equalsIgnoreCase("f181") || e.getRegion().getId().equalsIgnoreCase("f182") || e.getRegion().getId().equalsIgnoreCase("f183")
           || e.getRegion().getId().equalsIgnoreCase("f184") || e.getRegion().getId().equalsIgnoreCase("f185") || e.getRegion().getId().equalsIgnoreCase("f186")
           || e.getRegion().getId().equalsIgnoreCase("f187") || e.getRegion().getId().equalsIgnoreCase("f188") || e.getRegion().getId().equalsIgnoreCase("f189")
           || e.getRegion().getId().equalsIgnoreCase("f190") || e.getRegion().getId().equalsIgnoreCase("f191") || e.getRegion().getId().equalsIgnoreCase("f192")
           || e.getRegion().getId().equalsIgnoreCase("f193") || e.getRegion().getId().equalsIgnoreCase("f194") || e.getRegion().getId().equalsIgnoreCase("f195")
           || e.getRegion().getId().equalsIgnoreCase("f196") || e.getRegion().getId().equalsIgnoreCase("f197") || e.getRegion().getId().equalsIgnoreCase("f198")
           || e.getRegion().getId().equalsIgnoreCase("f199") || e.getRegion().getId().equalsIgnoreCase("f200")){
           // Each map has its own objective: map1 pairs with s1, and so on up to map7 with s7. The
           // checks are independent ifs, so a player listed in two maps gains a point on both
           // objectives and hears the sound twice.
           if(plugin.map1.containsKey(p.getName())){
               // The player's entry on this objective is read and written back plus one, so a
               // score of 4 becomes 5.
               Score pS = plugin.s1.getScore(p);
               pS.setScore(pS.getScore() + 1);
               // Volume and pitch are both passed as 10, and Player.playSound plays the sound for
               // this one player only.
               p.playSound(p.getLocation(), Sound.WITHER_SHOOT, 10, 10);
               }
           // Maps 2 to 7 repeat the same increment on their own objective.
           if(plugin.map2.containsKey(p.getName())){
               Score pS = plugin.s2.getScore(p);
               pS.setScore(pS.getScore() + 1);
               p.playSound(p.getLocation(), Sound.WITHER_SHOOT, 10, 10);
               }
           if(plugin.map3.containsKey(p.getName())){
               Score pS = plugin.s3.getScore(p);
               pS.setScore(pS.getScore() + 1);
               p.playSound(p.getLocation(), Sound.WITHER_SHOOT, 10, 10);
               }
           if(plugin.map4.containsKey(p.getName())){
               Score pS = plugin.s4.getScore(p);
               pS.setScore(pS.getScore() + 1);
               p.playSound(p.getLocation(), Sound.WITHER_SHOOT, 10, 10);
               }
           if(plugin.map5.containsKey(p.getName())){
               Score pS = plugin.s5.getScore(p);
               pS.setScore(pS.getScore() + 1);
               p.playSound(p.getLocation(), Sound.WITHER_SHOOT, 10, 10);
               }
           if(plugin.map6.containsKey(p.getName())){
               Score pS = plugin.s6.getScore(p);
               pS.setScore(pS.getScore() + 1);
               p.playSound(p.getLocation(), Sound.WITHER_SHOOT, 10, 10);
               }
           if(plugin.map7.containsKey(p.getName())){
               Score pS = plugin.s7.getScore(p);
               pS.setScore(pS.getScore() + 1);
               p.playSound(p.getLocation(), Sound.WITHER_SHOOT, 10, 10);
               }
           }
          // Finish regions are fw and fw1 to fw7, compared ignoring case. The region number is not
          // matched to the map, so fw3 also finishes a player on map1.
          if(e.getRegion().getId().equalsIgnoreCase("fw") || e.getRegion().getId().equalsIgnoreCase("fw1") || e.getRegion().getId().equalsIgnoreCase("fw2")
			   || e.getRegion().getId().equalsIgnoreCase("fw3") || e.getRegion().getId().equalsIgnoreCase("fw4") || e.getRegion().getId().equalsIgnoreCase("fw5")
			   || e.getRegion().getId().equalsIgnoreCase("fw6") || e.getRegion().getId().equalsIgnoreCase("fw7")){
           // The score is reported here, before the reset further down, so the message shows the
           // final count. For example, with a score of 12 the player sees the prefix, the Finish
           // text from the first custom config, a space and then 12.
           if(plugin.map1.containsKey(p.getName())){
               Score pS;
               pS = plugin.s1.getScore(e.getPlayer());
               e.getPlayer().sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.YELLOW + "FlappyBird" + ChatColor.DARK_AQUA + "] "  + ChatColor.GREEN + plugin.getCustomConfiga().getString("Finish") + " " + pS.getScore());
                   // FinishMapBroadcast in the main config turns on a server-wide message. It is
                   // built from the player name and the FinishBroadcast key with this map's
                   // number, here 1.
                   if(plugin.getConfig().getBoolean("FinishMapBroadcast")){
                    Bukkit.getServer().broadcastMessage(ChatColor.DARK_AQUA + "[" + ChatColor.YELLOW + "FlappyBird" + ChatColor.DARK_AQUA + "] " + ChatColor.YELLOW + p.getName()+ " " + plugin.getCustomConfiga().getString("FinishBroadcast1"));
                   }

               }
           // Maps 2 to 7 follow the same pattern, each with its own objective and its own numbered
           // broadcast key.
           if(plugin.map2.containsKey(p.getName())){
               Score pS;
               pS = plugin.s2.getScore(e.getPlayer());
               e.getPlayer().sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.YELLOW + "FlappyBird" + ChatColor.DARK_AQUA + "] "  + ChatColor.GREEN + plugin.getCustomConfiga().getString("Finish") + " " + pS.getScore());
                   if(plugin.getConfig().getBoolean("FinishMapBroadcast")){
                   Bukkit.getServer().broadcastMessage(ChatColor.DARK_AQUA + "[" + ChatColor.YELLOW + "FlappyBird" + ChatColor.DARK_AQUA + "] " + ChatColor.YELLOW + p.getName() + " " + plugin.getCustomConfiga().getString("FinishBroadcast2"));
                   }
               }
           if(plugin.map3.containsKey(p.getName())){
               Score pS;
               pS = plugin.s3.getScore(e.getPlayer());
               e.getPlayer().sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.YELLOW + "FlappyBird" + ChatColor.DARK_AQUA + "] "  + ChatColor.GREEN + plugin.getCustomConfiga().getString("Finish") + " " + pS.getScore());
                   if(plugin.getConfig().getBoolean("FinishMapBroadcast")){
                      Bukkit.getServer().broadcastMessage(ChatColor.DARK_AQUA + "[" + ChatColor.YELLOW + "FlappyBird" + ChatColor.DARK_AQUA + "] " + ChatColor.YELLOW + p.getName()+ " " + plugin.getCustomConfiga().getString("FinishBroadcast3"));
                    }

               }
           if(plugin.map4.containsKey(p.getName())){
               Score pS;
               pS = plugin.s4.getScore(e.getPlayer());
               e.getPlayer().sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.YELLOW + "FlappyBird" + ChatColor.DARK_AQUA + "] "  + ChatColor.GREEN + plugin.getCustomConfiga().getString("Finish") + " " + pS.getScore());
                   if(plugin.getConfig().getBoolean("FinishMapBroadcast")){
                       Bukkit.getServer().broadcastMessage(ChatColor.DARK_AQUA + "[" + ChatColor.YELLOW + "FlappyBird" + ChatColor.DARK_AQUA + "] " + ChatColor.YELLOW + p.getName() + " " + plugin.getCustomConfiga().getString("FinishBroadcast4"));
                   }

               }
           if(plugin.map5.containsKey(p.getName())){
               Score pS;
               pS = plugin.s5.getScore(e.getPlayer());
               e.getPlayer().sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.YELLOW + "FlappyBird" + ChatColor.DARK_AQUA + "] "  + ChatColor.GREEN + plugin.getCustomConfiga().getString("Finish") + " " + pS.getScore());
                   if(plugin.getConfig().getBoolean("FinishMapBroadcast")){
                       Bukkit.getServer().broadcastMessage(ChatColor.DARK_AQUA + "[" + ChatColor.YELLOW + "FlappyBird" + ChatColor.DARK_AQUA + "] " + ChatColor.YELLOW + p.getName() + " " + plugin.getCustomConfiga().getString("FinishBroadcast5"));
                   }

               }
           if(plugin.map6.containsKey(p.getName())){
               Score pS;
               pS = plugin.s6.getScore(e.getPlayer());
               e.getPlayer().sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.YELLOW + "FlappyBird" + ChatColor.DARK_AQUA + "] "  + ChatColor.GREEN + plugin.getCustomConfiga().getString("Finish") + " " + pS.getScore());
                   if(plugin.getConfig().getBoolean("FinishMapBroadcast")){
                       Bukkit.getServer().broadcastMessage(ChatColor.DARK_AQUA + "[" + ChatColor.YELLOW + "FlappyBird" + ChatColor.DARK_AQUA + "] " + ChatColor.YELLOW + p.getName() + " " + plugin.getCustomConfiga().getString("FinishBroadcast6"));
                   }

               }
					   if(plugin.map7.containsKey(p.getName())){
               Score pS;
               pS = plugin.s7.getScore(e.getPlayer());
               e.getPlayer().sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.YELLOW + "FlappyBird" + ChatColor.DARK_AQUA + "] "  + ChatColor.GREEN + plugin.getCustomConfiga().getString("Finish") + " " + pS.getScore());
                   if(plugin.getConfig().getBoolean("FinishMapBroadcast")){
                       Bukkit.getServer().broadcastMessage(ChatColor.DARK_AQUA + "[" + ChatColor.YELLOW + "FlappyBird" + ChatColor.DARK_AQUA + "] " + ChatColor.YELLOW + p.getName() + " " + plugin.getCustomConfiga().getString("FinishBroadcast7"));
                  }
					}
					
					
					// Payment happens once per finish, whichever map the player was on, when Vault
					// is true in the main config. The amount is read as a double from the key
					// named $, so a value of 2.5 pays two and a half units.
					if(plugin.getConfig().getBoolean("Vault")){
            double m = plugin.getConfig().getDouble("$");
            // The deposit is made by player name through the plugin's econ provider. The response
            // carries the credited amount, the new balance and, on failure, an error text.
            EconomyResponse r = plugin.econ.depositPlayer(e.getPlayer().getName(), m);
            if(r.transactionSuccess()){
                // The coloured prefix is part of the format pattern. This works only because the
                // prefix holds no percent sign. The two %s slots receive the provider's formatted
                // amount and balance.
                e.getPlayer().sendMessage(String.format(ChatColor.DARK_AQUA + "[" + ChatColor.YELLOW + "FlappyBird" + ChatColor.DARK_AQUA + "] " +  ChatColor.GREEN + "You were given %s and now have %s", plugin.econ.format(r.amount), plugin.econ.format(r.balance)));
            }
            else
            {
                // The failure message is sent without the plugin prefix. The finish still goes on
                // to the teleport below.
                e.getPlayer().sendMessage(String.format("An error occured: %s", r.errorMessage));
            }
        }
         
     	// The lobby is stored in the second custom config under Lobby. The world must be loaded,
     	// because Bukkit.getWorld returns null for a name it does not know.
     	Lworld = plugin.getCustomConfigb().getString("Lobby.World");
                
		// Coordinates are read with getInt and widened to double. A stored x of 100 therefore
		// becomes exactly 100.0, a block corner rather than the block's centre.
		double x = plugin.getCustomConfigb().getInt("Lobby.x");
		double y = plugin.getCustomConfigb().getInt("Lobby.y");
		double z = plugin.getCustomConfigb().getInt("Lobby.z");
		
		// The Location starts with zero yaw and pitch until the next two lines set them.
		Location lobby = new Location(Bukkit.getWorld(Lworld), x, y, z);
		// Pitch and yaw are copied from the player's current view, so the teleport moves the
		// player without turning the camera.
		lobby.setPitch(e.getPlayer().getLocation().getPitch());
                lobby.setYaw(e.getPlayer().getLocation().getYaw());
		e.getPlayer().teleport(lobby);
		// Flight is switched off after the teleport, so the player arrives in the lobby without
		// the ability to fly that this flag grants.
		p.setAllowFlight(false);
         
           // Cleanup for each map starts by clearing the inventory, which removes game items
           // before the saved ones are added back below.
           if(plugin.map1.containsKey(p.getName())){
               p.getInventory().clear();
               Score score1 = plugin.s1.getScore(p);
               // The board is reached through the score itself, so it is whichever scoreboard owns
               // s1. Calling resetScores removes the player from every objective on that board,
               // not only from s1.
               Scoreboard board1 = score1.getScoreboard();
               board1.resetScores(p);
               // The two update calls for this map come after the reset, so they see the board
               // without this player's entry.
               plugin.updateScores1(p);
               plugin.updateScore1();
               // getNewScoreboard returns a blank board on each call. Assigning it means the
               // player no longer shows the shared game board.
               p.setScoreboard(plugin.manager.getNewScoreboard());
               }
           // Maps 2 to 7 get the same cleanup, each with its own objective and its own pair of
           // update calls.
           if(plugin.map2.containsKey(p.getName())){
               p.getInventory().clear();
               Score score1 = plugin.s2.getScore(p);
               Scoreboard board1 = score1.getScoreboard();
               board1.resetScores(p);
               plugin.updateScores2(p);
               plugin.updateScore2();
               p.setScoreboard(plugin.manager.getNewScoreboard());
               }
           if(plugin.map3.containsKey(p.getName())){
               p.getInventory().clear();
               Score score1 = plugin.s3.getScore(p);
               Scoreboard board1 = score1.getScoreboard();
               board1.resetScores(p);
               plugin.updateScores3(p);
               plugin.updateScore3();
               p.setScoreboard(plugin.manager.getNewScoreboard());
               }
           if(plugin.map4.containsKey(p.getName())){
               p.getInventory().clear();
               Score score1 = plugin.s4.getScore(p);
               Scoreboard board1 = score1.getScoreboard();
               board1.resetScores(p);
               plugin.updateScores4(p);
               plugin.updateScore4();
               p.setScoreboard(plugin.manager.getNewScoreboard());
               }
           if(plugin.map5.containsKey(p.getName())){
               p.getInventory().clear();
               Score score1 = plugin.s5.getScore(p);
               Scoreboard board1 = score1.getScoreboard();
               board1.resetScores(p);
               plugin.updateScores5(p);
               plugin.updateScore5();
               p.setScoreboard(plugin.manager.getNewScoreboard());
               }
           if(plugin.map6.containsKey(p.getName())){
               p.getInventory().clear();
               Score score1 = plugin.s6.getScore(p);
               Scoreboard board1 = score1.getScoreboard();
               board1.resetScores(p);
               plugin.updateScores6(p);
               plugin.updateScore6();
               p.setScoreboard(plugin.manager.getNewScoreboard());
               }
					 if(plugin.map7.containsKey(p.getName())){
               p.getInventory().clear();
               Score score1 = plugin.s7.getScore(p);
               Scoreboard board1 = score1.getScoreboard();
               board1.resetScores(p);
               plugin.updateScores7(p);
               plugin.updateScore7();
               p.setScoreboard(plugin.manager.getNewScoreboard());
               }
					 
            
            // Restores the items saved under the player's name. The lookup expects an entry,
            // because the enhanced for needs an array to walk. The array is fetched once, so
            // removing the map entry at the first non-null stack does not stop the remaining
            // stacks from being added. Null entries are skipped.
            for(ItemStack stack : plugin.items.get(e.getPlayer().getName())){
                if(stack!= null){
                    // addItem fills the first free or matching slots. Items therefore come back
                    // packed together, not in the slots they were saved from.
                    e.getPlayer().getInventory().addItem(stack);
                    plugin.items.remove(e.getPlayer().getName());
                }
                // Armor is handled inside the item loop. On the first pass the saved armor is
                // applied and its entry is removed, so later passes find no key and change
                // nothing. If the item array has no elements, this block never runs.
                ItemStack[] newInventory = plugin.armor.get(e.getPlayer().getName());
		if(plugin.armor.containsKey(e.getPlayer().getName()))
		{
			e.getPlayer().getInventory().setArmorContents(newInventory);
		}
		plugin.armor.remove(e.getPlayer().getName());
               

		
   
            } 
			// Session state is dropped last, after every step above has read it. Once the name is
			// gone, later entries into f or fw regions are ignored by the InGame check. Removing
			// the name from all seven maps covers whichever one the player was in, and removing a
			// key that is absent leaves a map unchanged.
			plugin.InGame.remove(p.getName());
			plugin.map1.remove(p.getName());
                        plugin.map2.remove(p.getName());
                        plugin.map3.remove(p.getName());
                        plugin.map4.remove(p.getName());
                        plugin.map5.remove(p.getName());
                        plugin.map6.remove(p.getName());
						plugin.map7.remove(p.getName());
        }
      }
    }
}
