// Stand-in for the Vault plug-in with an economy plug-in beside it: when enabled, it registers an Economy that
// keeps balances in memory.
package net.milkbowl.vault;

import org.bukkit.plugin.java.JavaPlugin;

import net.milkbowl.vault.economy.Economy;

public class Vault extends JavaPlugin {

	@Override
	public void onEnable() {
		getServer().getServicesManager().register(Economy.class, new Economy(), this);
	}
}
