// Stand-in for the Bukkit API's Command: the command that plugin.yml declares, as onCommand receives it.
package org.bukkit.command;

public class Command {

	private final String name;

	public Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
