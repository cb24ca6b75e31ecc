// Stand-in for the WorldGuard plug-in: only its presence, under the name WorldGuard. No region geometry is
// computed; the console fires region entries itself.
package com.sk89q.worldguard.bukkit;

import org.bukkit.plugin.java.JavaPlugin;

public class WorldGuardPlugin extends JavaPlugin {
}
