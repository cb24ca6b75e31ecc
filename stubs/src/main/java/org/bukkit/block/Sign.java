// Stand-in for the Bukkit API's Sign: the four lines of a sign block.
package org.bukkit.block;

public class Sign extends BlockState {

	private final String[] lines;

	public Sign(String[] lines) {
		this.lines = lines;
	}

	public String[] getLines() {
		return lines.clone();
	}

	public void setLine(int index, String line) {
		lines[index] = line;
	}
}
