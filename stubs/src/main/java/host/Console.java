// The stand-in server's console: starts one plug-in jar the way a server does, beside the stand-in WorldGuard,
// WGRegionEvents and Vault, then reads one action a line from standard input until it ends, and stops the server.
// Every line the server reports is printed; each action is echoed first, after "> ".
package host;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;

import net.milkbowl.vault.economy.Economy;

public final class Console {

	static final String USAGE = String.join("\n", "actions, one a line:",
			"  join NAME [op] | perm NAME NODE | chat NAME TEXT | move NAME X Y Z [YAW PITCH]",
			"  click NAME right|left [X Y Z] | give NAME MATERIAL [AMOUNT] | gamemode NAME survival|creative",
			"  block X Y Z MATERIAL | sign X Y Z LINE1|LINE2|LINE3|LINE4 | region NAME ID | damage NAME CAUSE",
			"  place NAME X Y Z MATERIAL | break NAME X Y Z | drop NAME | invclick NAME SLOT | hunger NAME | fly NAME",
			"  quit NAME | kick NAME | wait TICKS | show NAME");

	private static final List<String> VERBS = List.of("join", "perm", "chat", "move", "click", "give", "gamemode",
			"block", "sign", "region", "damage", "place", "break", "drop", "invclick", "hunger", "fly", "quit", "kick",
			"wait", "show");

	private final Server server;
	private final World world;

	private Console(Server server) {
		this.server = server;
		this.world = server.getWorld("world");
	}

	public static void main(String[] args) throws Exception {
		if (args.length != 1) {
			System.err.println("usage: java -jar stubs-server.jar <plug-in jar>  (actions on standard input)");
			System.exit(2);
		}
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%6$s%n");
		// Server here is a concrete class built with a data folder and an output line consumer,
		// unlike Bukkit, where Server is an interface that the server software implements and
		// plug-ins never construct.
		Server server = new Server(new File("."), System.out::println);
		server.startHost();
		server.load(new File(args[0]));
		Console console = new Console(server);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			console.run(line.trim());
		}
		server.stop();
	}

	private void run(String line) {
		if (line.isEmpty() || line.startsWith("#")) {
			return;
		}
		System.out.println("> " + line);
		try {
			act(line);
		} catch (RuntimeException unreadable) {
			System.out.println("can't read \"" + line + "\" (" + unreadable.getMessage() + ")\n" + USAGE);
		}
	}

	private void act(String line) {
		String[] w = line.split(" +");
		String verb = w[0];
		if (!VERBS.contains(verb)) {
			throw new IllegalArgumentException("no verb " + verb);
		}
		if (verb.equals("join")) {
			server.join(w[1], w.length > 2 && w[2].equals("op"));
			return;
		}
		if (verb.equals("block")) {
			block(w, 1).setType(material(w[4]));
			return;
		}
		if (verb.equals("sign")) {
			String[] words = line.split(" +", 5);
			Block block = block(w, 1);
			block.setType(Material.WALL_SIGN);
			String[] lines = words[4].split("\\|", -1);
			Sign sign = (Sign) block.getState();
			// The lines go straight into the world's stored sign lines, because this stub's Sign
			// holds the world's own array, so no update() call is needed; in Bukkit, setLine
			// changes only the BlockState snapshot until update() is called.
			for (int i = 0; i < 4; i++) {
				sign.setLine(i, i < lines.length ? lines[i] : "");
			}
			return;
		}
		if (verb.equals("wait")) {
			server.getScheduler().advance(Long.parseLong(w[1]));
			return;
		}
		Player p = server.getPlayer(w[1]);
		if (p == null) {
			throw new IllegalArgumentException("no player named " + w[1] + " is online");
		}
		switch (verb) {
		case "perm" -> p.addPermission(w[2]);
		case "chat" -> p.chat(line.split(" +", 3)[2]);
		case "move" -> server.move(p, d(w[2]), d(w[3]), d(w[4]),
				w.length > 6 ? Float.parseFloat(w[5]) : p.getLocation().getYaw(),
				w.length > 6 ? Float.parseFloat(w[6]) : p.getLocation().getPitch());
		case "click" -> server.click(p, side(w[2]), w.length > 5 ? block(w, 3) : null);
		case "give" -> p.getInventory().addItem(new ItemStack(material(w[2]), w.length > 3 ? Integer.parseInt(w[3]) : 1));
		case "gamemode" -> p.setGameMode(GameMode.valueOf(w[2].toUpperCase(Locale.ROOT)));
		case "region" -> server.enterRegion(p, w[2]);
		case "damage" -> server.damage(p, EntityDamageEvent.DamageCause.valueOf(w[2].toUpperCase(Locale.ROOT)));
		case "place" -> server.place(p, block(w, 2), material(w[5]));
		case "break" -> server.breakBlock(p, block(w, 2));
		case "drop" -> server.drop(p);
		case "invclick" -> server.inventoryClick(p, Integer.parseInt(w[2]));
		case "hunger" -> server.hunger(p);
		case "fly" -> server.toggleFlight(p);
		case "quit" -> server.quit(p);
		case "kick" -> server.kick(p);
		case "show" -> show(p);
		default -> throw new IllegalStateException(verb);
		}
	}

	private static double d(String number) {
		return Double.parseDouble(number);
	}

	private static boolean side(String word) {
		if (!word.equals("right") && !word.equals("left")) {
			throw new IllegalArgumentException("right or left, not " + word);
		}
		return word.equals("right");
	}

	private static Material material(String name) {
		return Material.valueOf(name.toUpperCase(Locale.ROOT));
	}

	private Block block(String[] w, int from) {
		return world.getBlockAt(Integer.parseInt(w[from]), Integer.parseInt(w[from + 1]), Integer.parseInt(w[from + 2]));
	}

	private void show(Player p) {
		System.out.println(p.getName() + " at " + p.getLocation() + ", " + p.getGameMode() + ", allowFlight "
				+ p.getAllowFlight() + ", flying " + p.isFlying());
		StringBuilder items = new StringBuilder();
		ItemStack[] contents = p.getInventory().getContents();
		for (int slot = 0; slot < contents.length; slot++) {
			if (contents[slot] != null) {
				items.append(" [").append(slot).append("] ").append(contents[slot]);
			}
		}
		StringBuilder armour = new StringBuilder();
		for (ItemStack piece : p.getInventory().getArmorContents()) {
			armour.append(' ').append(piece == null ? "-" : piece.toString());
		}
		System.out.println(p.getName() + " inventory:" + (items.length() == 0 ? " empty" : items) + "; armour:" + armour);
		Objective shown = p.getScoreboard().getObjective(DisplaySlot.SIDEBAR);
		System.out.println(p.getName() + " board: " + (shown == null ? "none"
				: ChatColor.stripColor(shown.getDisplayName()) + ", score " + shown.getScore(p).getScore()));
		RegisteredServiceProvider<Economy> economy = server.getServicesManager().getRegistration(Economy.class);
		if (economy != null) {
			System.out.println(p.getName() + " balance: " + economy.getProvider().format(economy.getProvider().getBalance(p.getName())));
		}
	}
}
