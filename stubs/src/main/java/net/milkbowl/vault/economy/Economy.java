// Stand-in for Vault's Economy: balances by player name, kept in memory.
package net.milkbowl.vault.economy;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Economy {

	private final Map<String, Double> balances = new HashMap<String, Double>();

	public double getBalance(String playerName) {
		return balances.getOrDefault(playerName, 0.0);
	}

	/** Adds the amount to the player's balance; a negative amount is refused. */
	public EconomyResponse depositPlayer(String playerName, double amount) {
		if (amount < 0) {
			return new EconomyResponse(0, getBalance(playerName), EconomyResponse.ResponseType.FAILURE,
					"Cannot deposit negative funds");
		}
		balances.put(playerName, getBalance(playerName) + amount);
		return new EconomyResponse(amount, getBalance(playerName), EconomyResponse.ResponseType.SUCCESS, null);
	}

	/** The amount with two decimals. */
	public String format(double amount) {
		return String.format(Locale.ROOT, "%.2f", amount);
	}
}
