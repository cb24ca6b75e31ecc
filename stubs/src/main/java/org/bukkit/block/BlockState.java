// Stand-in for the Bukkit API's BlockState: what getState gives for a block that is not a sign.
package org.bukkit.block;

public class BlockState {
}
