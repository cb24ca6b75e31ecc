// Stand-in for the Bukkit API's ChatColor: the colours the plug-ins use, written as Minecraft's section-sign codes.
package org.bukkit;

public enum ChatColor {
	DARK_AQUA('3'), BLUE('9'), GREEN('a'), AQUA('b'), RED('c'), YELLOW('e'), GOLD('6');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}

	/** The text without its colour codes, as the console prints it. */
	public static String stripColor(String text) {
		return text == null ? null : text.replaceAll("\u00a7.", "");
	}
}
