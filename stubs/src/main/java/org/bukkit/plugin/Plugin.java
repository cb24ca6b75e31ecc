// Stand-in for the Bukkit API's Plugin: what the server knows a plug-in by.
package org.bukkit.plugin;

public interface Plugin {

	String getName();
}
