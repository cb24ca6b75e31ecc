// Stand-in for the WGRegionEvents plug-in: only its presence, under the name WGRegionEvents.
package com.mewin.WGRegionEvents;

import org.bukkit.plugin.java.JavaPlugin;

public class WGRegionEventsPlugin extends JavaPlugin {
}
