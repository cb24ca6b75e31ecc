/*
 * Checks the plug-in end to end. Each test gets a fresh server in its own temporary folder, with
 * the plug-in loaded and Bob online as an op. Tests drive it through chat commands, moves, clicks,
 * region entries and raw events, then read back config.yml, the player's state and the lines
 * gathered in out. Most tests build on setLobbyAndSpawn and play, so they rely on the lobby being
 * Bob's join point and the spawn being block 10 70 0. inGame and score read the plug-in's InGame
 * map and score objective directly, so they follow those fields if they change.
 */
package me.lormerio.FlappyBird;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The jobs of 001_FlappyBird, through the plug-in as the stand-in server loads it from its plugin.yml. */
class FlappyBirdTest {

	/**
	 * A new empty folder for every test, so a config.yml written in one test is never seen by the
	 * next.
	 */
	@TempDir
	File folder;
	/**
	 * Collects every line the server reports: messages to a player as "[Name] text", cancelled
	 * events, registrations and damage; the assertions look for exact strings in it.
	 */
	final List<String> out = new ArrayList<String>();
	Server server;
	World world;
	FlappyBird plugin;
	Player bob;

	@BeforeEach
	void start() throws Exception {
		// Every server report goes to out::add, which is how all the later assertions observe the
		// plug-in.
		server = new Server(folder, out::add);
		server.startHost();
		// The cast lets the tests read the plug-in's fields InGame, score and sb.
		plugin = (FlappyBird) server.loadFromClassPath();
		world = server.getWorld("world");
		// The true makes Bob an op; Amy, who joins with false in other tests, is refused the
		// op-only commands.
		bob = server.join("Bob", true);
	}

	YamlConfiguration config() {
		// Loads from disk on every call, so a test sees what the plug-in last saved rather than an
		// earlier copy.
		return YamlConfiguration.loadConfiguration(new File(folder, "plugins/FlappyBird/config.yml"));
	}

	/** Bob sets the lobby where he joined (0.5 64 0.5) and the spawn at 10.5 70 0.5. */
	void setLobbyAndSpawn() {
		bob.chat("/flappy setlobby");
		server.move(bob, 10.5, 70, 0.5, 0, 0);
		bob.chat("/flappy setspawn");
	}

	/** Bob plays, turned to yaw 90 and pitch 10 before, at a spawn of 10 70 0. */
	void play() {
		setLobbyAndSpawn();
		// Bob turns at the lobby before playing; the play test expects yaw 90 and pitch 10 after
		// the teleport, so the spawn teleport keeps the player's own facing.
		server.move(bob, 0.5, 64, 0.5, 90, 10);
		bob.chat("/flappy play");
	}

	boolean inGame(Player player) {
		// InGame is keyed by player name, not by Player object.
		return plugin.InGame.containsKey(player.getName());
	}

	int score(Player player) {
		return plugin.score.getScore(player).getScore();
	}

	void assertAt(double x, double y, double z, Player player) {
		Location at = player.getLocation();
		// Exact equality works here because every expected position is a whole block coordinate or
		// an untouched join point.
		assertEquals(List.of(x, y, z), List.of(at.getX(), at.getY(), at.getZ()));
	}

	@Test
	void enableRegistersTheListenersAndWritesLobbyAndSpawnAsZero() {
		// The supplier prints the whole log only if the assertion fails.
		assertTrue(out.contains("FlappyBird registered MyPlayerListener"), out::toString);
		assertTrue(out.contains("FlappyBird registered QuitGame"), out::toString);
		// Before any setlobby or setspawn, both keys hold the integer 0, not a string.
		assertEquals(0, config().get("Lobby"));
		assertEquals(0, config().get("Spawn"));
	}

	@Test
	void helpListsPlayAndLeaveAndTheOpCommandsOnlyToAnOp() {
		Player amy = server.join("Amy", false);
		amy.chat("/flappy");
		bob.chat("/flappy");
		assertTrue(out.contains("[Amy] /flappy play -Start playing flappybird"));
		assertTrue(out.contains("[Amy] /flappy leave -Stop playing flappybird"));
		assertFalse(out.contains("[Amy] /flappy setlobby -Set the lobby"));
		assertTrue(out.contains("[Bob] /flappy setlobby -Set the lobby"));
		assertTrue(out.contains("[Bob] /flappy setspawn -Set the spawnpoint"));
		assertTrue(out.stream().anyMatch(line -> line.startsWith("[Bob] Make sure you add point regions")));
	}

	@Test
	void setspawnAndSetlobbyStoreTheBlockCoordinatesForAnOpOnly() {
		Player amy = server.join("Amy", false);
		amy.chat("/flappy setspawn");
		amy.chat("/flappy setlobby");
		// Amy is not an op, so both of her commands leave the zeros in place.
		assertEquals(List.of(0, 0), List.of(config().get("Spawn"), config().get("Lobby")));
		server.move(bob, -3.2, 64.9, 7.7, 0, 0);
		bob.chat("/flappy setlobby");
		server.move(bob, 10.5, 70, 0.5, 0, 0);
		bob.chat("/flappy setspawn");
		// The stored values are block coordinates: -3.2 floors to -4, 64.9 to 64 and 7.7 to 7,
		// saved as "-4.0,64.0,7.0".
		assertEquals("-4.0,64.0,7.0", config().getString("Lobby"));
		assertEquals("10.0,70.0,0.0", config().getString("Spawn"));
		assertTrue(out.containsAll(List.of("[Bob] Lobby Set!", "[Bob] Spawn Set!")));
	}

	@Test
	void playPutsThePlayerAtTheSpawnWithAFeatherAndAnEmptyScore() {
		// Creative is set first so that the check below shows play switching the player to
		// survival.
		bob.setGameMode(GameMode.CREATIVE);
		play();
		assertTrue(out.contains("[Bob] Let's Play FlappyBird"));
		assertTrue(inGame(bob));
		// The spawn was saved as 10.0,70.0,0.0, so Bob lands on the block corner 10 70 0, not on
		// the block centre where he stood.
		assertAt(10, 70, 0, bob);
		assertEquals(List.of(90f, 10f), List.of(bob.getLocation().getYaw(), bob.getLocation().getPitch()));
		assertEquals(Material.FEATHER, bob.getInventory().getItem(0).getType());
		assertEquals(1, bob.getInventory().getItem(0).getAmount());
		assertEquals(GameMode.SURVIVAL, bob.getGameMode());
		Objective sidebar = bob.getScoreboard().getObjective(DisplaySlot.SIDEBAR);
		assertEquals("Flappy Bird", ChatColor.stripColor(sidebar.getDisplayName()));
		assertEquals(0, sidebar.getScore(bob).getScore());
	}

	@Test
	void playIsRefusedWithoutASpawnOrALobbyOrWithAnythingInTheInventory() {
		bob.chat("/flappy play");
		assertTrue(out.contains("[Bob] Spawn is not set!"));
		// With only the spawn set, the refusal changes to the lobby message, so the spawn is
		// checked before the lobby.
		bob.chat("/flappy setspawn");
		bob.chat("/flappy play");
		assertTrue(out.contains("[Bob] Lobby is not set!"));
		assertFalse(inGame(bob));
		setLobbyAndSpawn();
		// Slot 35 is the last main slot, so a single item anywhere in the inventory blocks play,
		// and the feather is then not given.
		bob.getInventory().setItem(35, new ItemStack(Material.STONE));
		bob.chat("/flappy play");
		assertTrue(out.contains("[Bob] You need to empty your inventory before you can play!"));
		assertFalse(inGame(bob));
		assertNull(bob.getInventory().getItem(0));
	}

	@Test
	void leaveSendsThePlayerToTheLobbyAndEndsTheGame() {
		play();
		// One point is scored first, so the leave is checked with a non-empty score.
		server.enterRegion(bob, "f1");
		bob.chat("/flappy leave");
		assertAt(0, 64, 0, bob);
		assertNull(bob.getInventory().getItem(0));
		assertFalse(inGame(bob));
		assertFalse(plugin.sb.getPlayers().contains("Bob"));
	}

	@Test
	void lobbyTeleportsOnlyOnceALobbyIsSet() {
		bob.chat("/flappy lobby");
		assertTrue(out.contains("[Bob] Lobby is not set!"));
		// With no lobby saved, Bob stays at his join point.
		assertAt(0.5, 64, 0.5, bob);
		setLobbyAndSpawn();
		bob.chat("/flappy lobby");
		assertAt(0, 64, 0, bob);
	}

	@Test
	void aRightClickWithTheFeatherFlapsAlongTheFacing() {
		play();
		// Flight is switched on first, so the asserts below show the flap turning it off.
		bob.setFlying(true);
		server.click(bob, true, null);
		assertFalse(bob.getAllowFlight());
		assertFalse(bob.isFlying());
		Vector facing = bob.getLocation().getDirection();
		Vector push = bob.getVelocity();
		// The expected push is the facing's x and z times 0.5 with a fixed upward 0.4.
		assertEquals(List.of(facing.getX() * 0.5, 0.4, facing.getZ() * 0.5), List.of(push.getX(), push.getY(), push.getZ()));
		// Pitch 90 looks straight down, so the facing has almost no horizontal part; a right-click
		// on a block flaps too. Z is compared with a tolerance because cos(90°) in doubles is a
		// tiny non-zero value, not 0.
		server.move(bob, 10.5, 70, 0.5, 0, 90);
		server.click(bob, true, world.getBlockAt(10, 60, 0));
		assertEquals(0.4, bob.getVelocity().getY());
		assertEquals(0, bob.getVelocity().getZ(), 1e-9);
	}

	@Test
	void noFlapForACreativePlayerALeftClickOrAPlayerNotInGame() {
		// Three clicks that must not flap: a feather while not in a game, a left-click in a game,
		// and a right-click in creative. The velocity stays zero throughout.
		bob.getInventory().addItem(new ItemStack(Material.FEATHER));
		server.click(bob, true, null);
		bob.getInventory().clear();
		play();
		server.click(bob, false, null);
		bob.setGameMode(GameMode.CREATIVE);
		server.click(bob, true, null);
		assertEquals(List.of(0.0, 0.0, 0.0), List.of(bob.getVelocity().getX(), bob.getVelocity().getY(), bob.getVelocity().getZ()));
	}

	@Test
	void movingOverAirAllowsFlightAndTouchingABlockCrashesBackToTheSpawn() {
		play();
		// Block 12 69 0 below is air, so moving there allows flight.
		server.move(bob, 12.5, 70, 0.5, 0, 0);
		assertTrue(bob.getAllowFlight());
		server.enterRegion(bob, "f1");
		server.enterRegion(bob, "f2");
		// The stone is under the block Bob moves away from (12 70 0), not under his destination 12
		// 70 1, yet the move still counts as a crash.
		world.getBlockAt(12, 69, 0).setType(Material.STONE);
		server.move(bob, 12.5, 70, 1.5, 0, 0);
		assertAt(10, 70, 0, bob);
		// The two regions gave 2 points; the crash reports them, resets the score to 0 and sends
		// Bob back to the spawn.
		assertTrue(out.contains("[Bob] Score: 2"));
		assertEquals(0, score(bob));
	}

	@Test
	void glassAnywhereAroundLetsThePlayerThroughButStoneBesideTheHeadCrashes() {
		play();
		server.move(bob, 12.5, 70, 0.5, 0, 0);
		// Glass goes below the feet, above the head, on both -z sides and on the +x side at head
		// height.
		for (int[] at : new int[][] { { 12, 69, 0 }, { 12, 72, 0 }, { 12, 70, -1 }, { 12, 71, -1 }, { 13, 71, 0 } }) {
			world.getBlockAt(at[0], at[1], at[2]).setType(Material.GLASS);
		}
		server.move(bob, 12.5, 70, 1.5, 0, 0);
		assertAt(12.5, 70, 1.5, bob);
		// Stone at head height on the -x side of block 12 70 1, the block Bob now leaves.
		world.getBlockAt(11, 71, 1).setType(Material.STONE);
		server.move(bob, 12.5, 70, 2.5, 0, 0);
		assertAt(10, 70, 0, bob);
	}

	@Test
	void creativePlayersGetNoFlightFromTheAirBelow() {
		play();
		bob.setGameMode(GameMode.CREATIVE);
		server.move(bob, 12.5, 70, 0.5, 0, 0);
		assertFalse(bob.getAllowFlight());
	}

	@Test
	void checkpointRegionsScoreAndTheFinishEndsTheGame() {
		play();
		// The test expects f1, F50 and f100 to score and f0, f101 and g1 not to, giving 3.
		for (String region : List.of("f1", "F50", "f100", "f0", "f101", "g1")) {
			server.enterRegion(bob, region);
		}
		assertEquals(3, score(bob));
		// fw is the finish region.
		server.enterRegion(bob, "fw");
		assertTrue(out.contains("[Bob] Congrats! Your Final Score: 3"));
		assertAt(0, 64, 0, bob);
		assertNull(bob.getInventory().getItem(0));
		assertFalse(plugin.sb.getPlayers().contains("Bob"));
		assertFalse(inGame(bob));
	}

	@Test
	void inGameFallDamageBlocksDropsAndHungerAreCancelledButOtherDamageIsNot() {
		Player amy = server.join("Amy", false);
		play();
		world.getBlockAt(5, 64, 5).setType(Material.STONE);
		for (Player player : List.of(bob, amy)) {
			server.damage(player, DamageCause.FALL);
			server.damage(player, DamageCause.CONTACT);
			server.place(player, world.getBlockAt(5, 65, 5), Material.STONE);
			server.breakBlock(player, world.getBlockAt(5, 64, 5));
			server.hunger(player);
		}
		server.drop(bob);
		// The sublist skips the two lines logged right after the play message. Amy is not in a
		// game, so her damage passes, and her place, break and hunger log nothing. Only Bob's
		// events are cancelled, except CONTACT damage.
		assertEquals(List.of("cancelled EntityDamageEvent of Bob", "Bob takes CONTACT damage", "cancelled BlockPlaceEvent of Bob",
				"cancelled BlockBreakEvent of Bob", "cancelled FoodLevelChangeEvent of Bob", "Amy takes FALL damage",
				"Amy takes CONTACT damage", "cancelled PlayerDropItemEvent of Bob"), out.subList(out.indexOf("[Bob] Let's Play FlappyBird") + 2, out.size()));
		// These blocks are changed by Amy's place and break, which are not cancelled.
		assertEquals(Material.STONE, world.getBlockAt(5, 65, 5).getType());
		assertEquals(Material.AIR, world.getBlockAt(5, 64, 5).getType());
		assertEquals(Material.FEATHER, bob.getInventory().getItem(0).getType());
	}

	@Test
	void inGameOnlyTheExactLeaveCommandPasses() {
		play();
		// A trailing space, upper case, other subcommands and the bare command are all refused.
		// Each refusal shows the hint "/flappy leave" and cancels the event, so only the exact
		// lower-case string gets through.
		for (String command : List.of("/flappy lobby", "/flappy leave ", "/FLAPPY LEAVE", "/flappy")) {
			out.clear();
			bob.chat(command);
			assertEquals(List.of("[Bob] /flappy leave", "cancelled PlayerCommandPreprocessEvent of Bob"), out, command);
		}
		bob.chat("/flappy leave");
		assertFalse(inGame(bob));
		out.clear();
		bob.chat("/flappy lobby");
		// Once out of the game, commands are no longer intercepted.
		assertFalse(out.contains("cancelled PlayerCommandPreprocessEvent of Bob"));
	}

	@Test
	void quittingOrBeingKickedInGameEndsTheGameAtTheLobby() {
		// Amy is an op so that her own /flappy play reaches the spawn Bob set.
		Player amy = server.join("Amy", true);
		play();
		server.enterRegion(bob, "f1");
		server.quit(bob);
		assertAt(0, 64, 0, bob);
		assertNull(bob.getInventory().getItem(0));
		assertFalse(plugin.sb.getPlayers().contains("Bob"));
		assertFalse(inGame(bob));
		amy.chat("/flappy play");
		// A kick ends the game and removes the feather the same way a quit does.
		server.kick(amy);
		assertFalse(inGame(amy));
		assertNull(amy.getInventory().getItem(0));
	}
}
