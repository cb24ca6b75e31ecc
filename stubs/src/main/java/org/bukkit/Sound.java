// Stand-in for the Bukkit API's Sound: the one sound the plug-ins play.
package org.bukkit;

public enum Sound {
	WITHER_SHOOT
}
