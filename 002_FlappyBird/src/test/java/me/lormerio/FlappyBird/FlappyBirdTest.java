/*
 * Checks a later FlappyBird plug-in end to end: named maps, saved best and top-five scores, join
 * and leave signs, a Vault reward, and the player's items kept aside during a run. Each test gets
 * a fresh server with Bob online as an op. setLobbyAndSpawn and play put the lobby at block 0 64 0
 * and map1's spawn at 10 70 0. restartWith stops the server, edits one of the plug-in's YAML files
 * on disk and runs start again on the same folder, so a test can seed config.yml or
 * PlayerScore.yml. points and crash replace real flight: each f1 entry scores one point, and crash
 * makes Bob touch stone. Assertions read out, the saved files and plug-in fields such as InGame,
 * map1, s1, b1, items and armor.
 */
package me.lormerio.FlappyBird;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Sign;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The jobs of 002_FlappyBird, through the plug-in as the stand-in server loads it from its plugin.yml. */
class FlappyBirdTest {

	/**
	 * The prefix the plug-in puts before its chat messages to Bob, used to match whole lines.
	 */
	static final String TAG = "[Bob] [FlappyBird] ";

	@TempDir
	File folder;
	final List<String> out = new ArrayList<String>();
	Server server;
	World world;
	FlappyBird plugin;
	Player bob;

	@BeforeEach
	void start() throws Exception {
		server = new Server(folder, out::add);
		server.startHost();
		plugin = (FlappyBird) server.loadFromClassPath();
		world = server.getWorld("world");
		bob = server.join("Bob", true);
	}

	/** An admin changes the data file and restarts the server; Bob joins again. */
	void restartWith(String file, Map<String, Object> values) throws Exception {
		// The server is stopped before the file is edited, so the next start reads the changed
		// values. start reuses the same folder, and Bob joins again as a new Player.
		server.stop();
		// Begins from what is on disk, so keys the test does not name are kept.
		YamlConfiguration changed = saved(file);
		values.forEach(changed::set);
		changed.save(data(file));
		// Cleared so that assertions cannot match lines from the run before the restart.
		out.clear();
		start();
	}

	File data(String name) {
		return new File(folder, "plugins/FlappyBird/" + name);
	}

	YamlConfiguration saved(String name) {
		return YamlConfiguration.loadConfiguration(data(name));
	}

	/** Bob sets the lobby at 0 64 0 facing yaw 0, and map1's spawn at 10 70 0 facing yaw 90. */
	void setLobbyAndSpawn() {
		// The lobby is Bob's join point, where he still faces yaw 0.
		bob.chat("/flappy setlobby");
		server.move(bob, 10.5, 70, 0.5, 90, 0);
		bob.chat("/flappy setspawn map1");
		// Bob turns to yaw 180 before playing. Arriving at yaw 90 at the spawn and yaw 0 at the
		// lobby therefore shows that the saved look is used, not his current facing.
		server.move(bob, 0.5, 64, 0.5, 180, 0);
	}

	void play() {
		setLobbyAndSpawn();
		bob.chat("/flappy play map1");
	}

	boolean inGame(Player player) {
		return plugin.InGame.containsKey(player.getName());
	}

	int score(Player player) {
		// s1 is the objective that holds the map1 score.
		return plugin.s1.getScore(player).getScore();
	}

	void points(Player player, int count) {
		for (int i = 0; i < count; i++) {
			// The test expects every entry into f1 to add one point, repeats included.
			server.enterRegion(player, "f1");
		}
	}

	/** Stone appears under the player, who moves on and so touches it. */
	void crash(Player player) {
		Location at = player.getLocation();
		// The block under the feet becomes stone, and a 0.2 step in z fires a move within the same
		// block.
		Block below = at.getBlock().getRelative(BlockFace.DOWN);
		below.setType(Material.STONE);
		server.move(player, at.getX(), at.getY(), at.getZ() + 0.2, at.getYaw(), at.getPitch());
		// The stone is removed again, so later crashes and moves start over air.
		below.setType(Material.AIR);
	}

	void assertAt(double x, double y, double z, float yaw, Player player) {
		Location at = player.getLocation();
		// The yaw must be a float: it is boxed as Float, and a Float never equals the Double 90.0.
		assertEquals(List.of(x, y, z, yaw), List.of(at.getX(), at.getY(), at.getZ(), at.getYaw()));
	}

	/** Bob carries a stone in slot 3 and wears a glass helmet, to be kept aside while he plays. */
	void carry() {
		// Five stone in slot 3 and a glass helmet. assertBackInTheLobbyWithTheirThings expects the
		// stone back in slot 0 with the helmet on, and nothing in slot 1.
		bob.getInventory().setItem(3, new ItemStack(Material.STONE, 5));
		bob.getInventory().setHelmet(new ItemStack(Material.GLASS));
	}

	/** Bob is at the lobby facing the yaw, out of the game and its board, with his things back. */
	void assertBackInTheLobbyWithTheirThings(float yaw) {
		assertAt(0, 64, 0, yaw, bob);
		// Leaving is expected to take away flight, the sidebar, the b1 board entry and the map1
		// entry, as well as the game.
		assertFalse(bob.getAllowFlight());
		assertNull(bob.getScoreboard().getObjective(DisplaySlot.SIDEBAR));
		assertFalse(plugin.b1.getPlayers().contains("Bob"));
		assertFalse(inGame(bob));
		assertFalse(plugin.map1.containsKey("Bob"));
		assertEquals(Material.STONE, bob.getInventory().getItem(0).getType());
		assertEquals(5, bob.getInventory().getItem(0).getAmount());
		assertNull(bob.getInventory().getItem(1));
		assertEquals(Material.GLASS, bob.getInventory().getHelmet().getType());
	}

	@Test
	void enableStartsMetricsRegistersTheListenersWritesTheFilesMakesTheBoardsAndHooksVault() {
		// The first line shows metrics starting without any outside server.
		assertTrue(out.contains("[Metrics] FlappyBird: no statistics server here, nothing sent"), out::toString);
		for (String listener : List.of("MyPlayerListener", "RegionEnter", "MoveEvent", "Jump", "JoinSings", "QuitGame")) {
			assertTrue(out.contains("FlappyBird registered " + listener), listener);
		}
		for (String file : List.of("config.yml", "Message.yml", "Location.yml", "PlayerScore.yml")) {
			assertTrue(data(file).isFile(), file);
		}
		for (Object board : List.of(plugin.b1, plugin.b2, plugin.b3, plugin.b4, plugin.b5, plugin.b6, plugin.b7)) {
			assertNotNull(board);
		}
		// econ is static and is set only once Vault has been hooked.
		assertNotNull(FlappyBird.econ);
	}

	@Test
	void helpShowsTheOpCommandsAndTheSignsOnlyToAnOp() {
		Player amy = server.join("Amy", false);
		amy.chat("/flappy");
		bob.chat("/flappy");
		assertTrue(out.contains("[Amy] /flappy leave"));
		assertFalse(out.contains("[Amy] -- Op Commands --"));
		assertTrue(out.containsAll(List.of("[Bob] -- Op Commands --", "[Bob] /flappy setspawn -Set the spawnpoint",
				"[Bob] --- Make Join Sign ---", "[Bob] --- Make Leave Sign ---", "[Bob] SecondLine: Click To Leave")));
		List<String> told = new ArrayList<String>();
		// A sender that is an op with every permission, but not a player, is still refused.
		server.dispatch(new CommandSender() {
			public String getName() {
				return "CONSOLE";
			}

			public void sendMessage(String message) {
				// Colour codes are stripped so that the plain text can be compared.
				told.add(ChatColor.stripColor(message));
			}

			public boolean isOp() {
				return true;
			}

			public boolean hasPermission(String name) {
				return true;
			}
		}, "flappy");
		assertEquals(List.of("[FlappyBird] Only a player can use /flappy!"), told);
	}

	@Test
	void setlobbySavesTheBlockTheWorldAndTheLookForAnOpOnly() {
		Player amy = server.join("Amy", false);
		amy.chat("/flappy setlobby");
		// A refused setlobby writes nothing at all, so the Lobby key is absent.
		assertFalse(saved("Location.yml").contains("Lobby"));
		server.move(bob, -3.2, 64.9, 7.7, 90, 0);
		bob.chat("/flappy setlobby");
		YamlConfiguration location = saved("Location.yml");
		// Block coordinates: -3.2 floors to -4, 64.9 to 64 and 7.7 to 7.
		assertEquals(List.of(-4, 64, 7), List.of(location.getInt("Lobby.x"), location.getInt("Lobby.y"), location.getInt("Lobby.z")));
		assertEquals("world", location.getString("Lobby.World"));
		// Yaw 90 faces -x, so the saved look vector has x equal to -1.
		assertEquals(-1, location.getVector("Lobby.look").getX(), 1e-9);
		assertTrue(out.contains(TAG + "Lobby Set!"));
	}

	@Test
	void setspawnSavesTheNamedMapOrMap1ForAnOpOnly() {
		Player amy = server.join("Amy", false);
		amy.chat("/flappy setspawn map3");
		server.move(bob, 20.5, 80, 0.5, 0, 0);
		// With no map name, the spawn goes to Map1 with the plain message; a named map gets its
		// own key and the message naming it.
		bob.chat("/flappy setspawn");
		server.move(bob, 30.5, 90, 0.5, 0, 0);
		bob.chat("/flappy setspawn map3");
		YamlConfiguration location = saved("Location.yml");
		assertEquals(20, location.getInt("Map1.x"));
		assertEquals(30, location.getInt("Map3.x"));
		assertEquals("world", location.getString("Map3.World"));
		// Yaw 0 faces +z, so the look vector has z equal to 1.
		assertEquals(1, location.getVector("Map3.look").getZ(), 1e-9);
		assertTrue(out.containsAll(List.of(TAG + "Spawn Set!", TAG + "Spawn for map3 set!")));
		// Amy's refused attempt sends no such message, so only Bob's one is counted.
		assertEquals(1, out.stream().filter(line -> line.endsWith("for map3 set!")).count());
	}

	@Test
	void playSendsThePlayerToTheSpawnWithTheFeatherAndKeepsTheirThingsAside() {
		carry();
		bob.setGameMode(GameMode.CREATIVE);
		play();
		assertTrue(out.contains(TAG + "Let's play FlappyBird!"));
		assertTrue(inGame(bob));
		assertTrue(plugin.map1.containsKey("Bob"));
		assertAt(10, 70, 0, 90, bob);
		Objective sidebar = bob.getScoreboard().getObjective(DisplaySlot.SIDEBAR);
		assertEquals("Flappy Bird", ChatColor.stripColor(sidebar.getDisplayName()));
		assertEquals(0, sidebar.getScore(bob).getScore());
		ItemMeta feather = bob.getInventory().getItem(0).getItemMeta();
		assertEquals(Material.FEATHER, bob.getInventory().getItem(0).getType());
		assertEquals("Flap", ChatColor.stripColor(feather.getDisplayName()));
		assertEquals(List.of("Click to flap your wings"), List.of(ChatColor.stripColor(feather.getLore().get(0))));
		assertNull(bob.getInventory().getItem(3));
		assertNull(bob.getInventory().getHelmet());
		assertEquals(GameMode.SURVIVAL, bob.getGameMode());
		// items and armor are keyed by name. Index 3 of items matches the slot the stone came
		// from, and the test expects index 0 of armor to hold the helmet.
		assertEquals(Material.STONE, plugin.items.get("Bob")[3].getType());
		assertEquals(Material.GLASS, plugin.armor.get("Bob")[0].getType());
	}

	@Test
	void playIsRefusedWithoutSpawnLobbyOrPermissionAndOnAFullMap() {
		bob.chat("/flappy play map1");
		bob.chat("/flappy setspawn map1");
		bob.chat("/flappy play map1");
		// The spawn is checked before the lobby, as the order of the two refusals shows.
		assertTrue(out.containsAll(List.of(TAG + "Spawn is not set!", TAG + "Lobby is not set!")));
		bob.chat("/flappy setlobby");
		Player amy = server.join("Amy", false);
		// Amy is not an op, so she needs map1.flappybird; a permission for map2 does not let her
		// into map1.
		amy.chat("/flappy play map1");
		assertTrue(out.contains("[Amy] You can't join this map."));
		amy.addPermission("map2.flappybird");
		amy.chat("/flappy play map1");
		assertFalse(inGame(amy));
		amy.addPermission("map1.flappybird");
		amy.chat("/flappy play map1");
		assertTrue(inGame(amy));
		// Amy plus P1 to P15 fill map1 with 16 players, so Bob, the 17th, is refused and the map
		// stays at 16.
		for (int i = 1; i < 16; i++) {
			server.join("P" + i, true).chat("/flappy play map1");
		}
		bob.chat("/flappy play map1");
		assertTrue(out.contains(TAG + "This map is full."));
		assertFalse(inGame(bob));
		assertEquals(16, plugin.map1.size());
	}

	@Test
	void invisiblePlayersAreHiddenWhilePlayingAndShownAgainAtLeave() throws Exception {
		// InvisiblePlayers is off unless config.yml sets it.
		restartWith("config.yml", Map.of("InvisiblePlayers", true));
		Player amy = server.join("Amy", false);
		play();
		assertFalse(amy.canSee(bob));
		assertFalse(bob.canSee(bob));
		bob.chat("/flappy leave");
		assertTrue(amy.canSee(bob));
	}

	@Test
	void leaveSendsThePlayerToTheLobbyAndGivesTheirThingsBack() {
		carry();
		play();
		// The feather is used once before leaving, and slot 1 must still be empty afterwards.
		server.click(bob, true, null);
		bob.chat("/flappy leave");
		assertBackInTheLobbyWithTheirThings(0);
		// Stopping the server during a run is expected to restore the lobby and items just as
		// leave does.
		bob.chat("/flappy play map1");
		server.stop();
		assertBackInTheLobbyWithTheirThings(0);
	}

	@Test
	void lobbyTeleportsOnceALobbyIsSet() {
		bob.chat("/flappy lobby");
		assertTrue(out.contains(TAG + "Lobby is not set!"));
		// The join point is unchanged, and Bob has not turned from yaw 0.
		assertAt(0.5, 64, 0.5, 0, bob);
		setLobbyAndSpawn();
		bob.chat("/flappy lobby");
		assertAt(0, 64, 0, 0, bob);
	}

	@Test
	void scoremsgTurnsTheCrashMessageOffAndOn() {
		play();
		// The first call turns the crash message off and the second turns it back on. The second
		// message reads 3, which is the 2 points from the first run plus 1, so those 2 points are
		// still counted.
		bob.chat("/flappy scoremsg");
		points(bob, 2);
		crash(bob);
		assertTrue(out.contains(TAG + "ScoreMessage off"));
		assertFalse(out.contains(TAG + "Score: 2"));
		bob.chat("/flappy scoremsg");
		points(bob, 1);
		crash(bob);
		assertTrue(out.containsAll(List.of(TAG + "ScoreMessage on", TAG + "Score: 3")));
	}

	@Test
	void highscoreTellsTheSavedBestOrZero() throws Exception {
		bob.chat("/flappy highscore map2");
		// A map with no saved best reports 0. The map name is capitalised in the message, as in
		// the key Map2.Bob.
		assertTrue(out.contains(TAG + "Your Best Score On Map2 Is: 0"));
		restartWith("PlayerScore.yml", Map.of("Map2.Bob", 7));
		bob.chat("/flappy highscore map2");
		assertTrue(out.contains(TAG + "Your Best Score On Map2 Is: 7"));
	}

	@Test
	void topscoreListsTheFivePlaces() throws Exception {
		// The top list lives under tMapN.place.name and tMapN.place.score; the empty places 3 to 5
		// print "null" with score 0.
		restartWith("PlayerScore.yml", Map.of("tMap4.1.name", "Amy", "tMap4.1.score", 9, "tMap4.2.name", "Cy", "tMap4.2.score", 4));
		out.clear();
		bob.chat("/flappy topscore map4");
		assertEquals(List.of("[Bob] -- FlappyBird Top 5 Map4--", "[Bob] 1.Amy", "[Bob] Score: 9", "[Bob] 2.Cy", "[Bob] Score: 4",
				"[Bob] 3.null", "[Bob] Score: 0", "[Bob] 4.null", "[Bob] Score: 0", "[Bob] 5.null", "[Bob] Score: 0"), out);
	}

	@Test
	void aClickWithTheFeatherJumpsByLengthAndHeight() {
		play();
		bob.setFlying(true);
		// Unlike a plain flap on right-click only, both clicks push here: facing x and z times 1.5
		// with an upward 0.8. Flight stays allowed while flying is turned off.
		for (boolean right : List.of(true, false)) {
			bob.setVelocity(new Vector(0, 0, 0));
			server.click(bob, right, right ? world.getBlockAt(0, 0, 0) : null);
			Vector facing = bob.getLocation().getDirection();
			Vector push = bob.getVelocity();
			assertEquals(List.of(facing.getX() * 1.5, 0.8, facing.getZ() * 1.5), List.of(push.getX(), push.getY(), push.getZ()));
			assertTrue(bob.getAllowFlight());
			assertFalse(bob.isFlying());
		}
		bob.setGameMode(GameMode.CREATIVE);
		bob.setVelocity(new Vector(0, 0, 0));
		server.click(bob, true, null);
		// No push in creative.
		assertEquals(0, bob.getVelocity().getY());
	}

	@Test
	void aCrashSendsThePlayerToTheSpawnAndKeepsTheBest() {
		Player amy = server.join("Amy", false);
		play();
		server.move(bob, 12.5, 70, 0.5, 0, 0);
		// Glass below the feet and a wall sign above the head do not count as a crash.
		world.getBlockAt(12, 69, 0).setType(Material.GLASS);
		world.getBlockAt(12, 72, 0).setType(Material.WALL_SIGN);
		server.move(bob, 12.5, 70, 0.7, 0, 0);
		assertAt(12.5, 70, 0.7, 0, bob);
		points(bob, 2);
		crash(bob);
		assertAt(10, 70, 0, 90, bob);
		assertTrue(out.contains(TAG + "Score: 2"));
		// The first crash with 2 points saves the best and takes first place on the empty top
		// list.
		assertEquals(2, saved("PlayerScore.yml").getInt("Map1.Bob"));
		assertEquals("Bob 2", saved("PlayerScore.yml").getString("tMap1.1.name") + " " + saved("PlayerScore.yml").getInt("tMap1.1.score"));
		points(bob, 5);
		crash(bob);
		// Beating 2 with 5 is announced to every player, Amy included.
		assertTrue(out.containsAll(List.of(TAG + "Bob set a new best on Map1!", "[Amy] [FlappyBird] Bob set a new best on Map1!")));
		assertEquals(5, saved("PlayerScore.yml").getInt("Map1.Bob"));
		assertEquals("Bob", saved("PlayerScore.yml").getString("tMap1.1.name"));
		assertEquals(0, score(bob));
		points(bob, 1);
		// A point scored right after a crash is expected not to stand once 10 ticks have passed.
		server.getScheduler().advance(10);
		assertEquals(0, score(bob));
	}

	@Test
	void aSmallNewBestIsToldOnlyToThePlayer() {
		play();
		// The first crash scores 0; then a best of 3 is told only to Bob, while the best of 5 in
		// the test above went to everyone.
		crash(bob);
		points(bob, 3);
		crash(bob);
		assertTrue(out.contains(TAG + "You set a new best on Map1!"));
		assertTrue(out.stream().noneMatch(line -> line.contains("Bob set a new best")));
	}

	@Test
	void aNewBestTakesItsPlaceInTheTopFive() throws Exception {
		Map<String, Object> board = new HashMap<String, Object>(Map.of("Map1.Bob", 1));
		String[] names = { "A", "B", "C", "D", "E" };
		for (int place = 1; place <= 5; place++) {
			board.put("tMap1." + place + ".name", names[place - 1]);
			// The seeded places score 60 - 10 * place: 50, 40, 30, 20, 10.
			board.put("tMap1." + place + ".score", 60 - 10 * place);
		}
		restartWith("PlayerScore.yml", board);
		play();
		List<List<String>> boards = new ArrayList<List<String>>();
		// Each run starts from 0 after the crash before it. 5 is below E's 10, so the list is
		// unchanged. 35 takes third place and pushes E out. 60 takes first place. Bob then holds
		// two places, because each run is its own entry, and Map1.Bob always holds the latest
		// best.
		for (int run : new int[] { 5, 35, 60 }) {
			points(bob, run);
			crash(bob);
			YamlConfiguration scores = saved("PlayerScore.yml");
			List<String> places = new ArrayList<String>();
			for (int place = 1; place <= 5; place++) {
				places.add(scores.getString("tMap1." + place + ".name") + " " + scores.getInt("tMap1." + place + ".score"));
			}
			boards.add(places);
			assertEquals(run, scores.getInt("Map1.Bob"));
		}
		assertEquals(List.of(List.of("A 50", "B 40", "C 30", "D 20", "E 10"), List.of("A 50", "B 40", "Bob 35", "C 30", "D 20"),
				List.of("Bob 60", "A 50", "B 40", "Bob 35", "C 30")), boards);
	}

	@Test
	void checkpointsScoreOnTheMapBoardWithASound() {
		play();
		// The test expects f1, F100 and f200 to score and f0, f201 and x1 not to; each scoring
		// entry plays WITHER_SHOOT once.
		for (String region : List.of("f1", "F100", "f200", "f0", "f201", "x1")) {
			server.enterRegion(bob, region);
		}
		assertEquals(3, score(bob));
		assertEquals(3, out.stream().filter(line -> line.equals("Bob hears WITHER_SHOOT")).count());
	}

	@Test
	void theFinishEndsTheRunAtTheLobbyAndGivesTheThingsBack() {
		Player amy = server.join("Amy", false);
		carry();
		play();
		points(bob, 4);
		// FW3 ends the run as a finish, just as fw does in the reward test.
		server.enterRegion(bob, "FW3");
		assertTrue(out.containsAll(List.of(TAG + "You finished! Score: 4", "[Amy] [FlappyBird] Bob finished Map1!")));
		// The finish keeps the yaw 90 Bob had at the spawn, while leave turns him to the lobby's
		// saved yaw 0.
		assertBackInTheLobbyWithTheirThings(90);
		// Vault is off by default, so no reward is paid.
		assertTrue(out.stream().noneMatch(line -> line.contains("You were given")));
	}

	@Test
	void theRewardIsPaidThroughVaultAndANegativeOneIsRefused() throws Exception {
		restartWith("config.yml", Map.of("Vault", true));
		play();
		server.enterRegion(bob, "fw");
		// The reward of 10 is shown in the economy's format, 10.00.
		assertTrue(out.contains(TAG + "You were given 10.00 and now have 10.00"));
		// The saved config already has Vault true from the first restart, so only the amount
		// changes, to -5, which the deposit rejects.
		restartWith("config.yml", Map.of("$", -5));
		play();
		server.enterRegion(bob, "fw");
		assertTrue(out.contains("[Bob] An error occured: Cannot deposit negative funds"));
	}

	@Test
	void signsStartAMapAndLeaveIt() {
		setLobbyAndSpawn();
		world.getBlockAt(3, 64, 3).setType(Material.WALL_SIGN);
		Sign join = (Sign) world.getBlockAt(3, 64, 3).getState();
		join.setLine(0, "[FlappyBird]");
		join.setLine(1, "Click To Play");
		join.setLine(2, "Map 1");
		world.getBlockAt(4, 64, 3).setType(Material.SIGN_POST);
		Sign leave = (Sign) world.getBlockAt(4, 64, 3).getState();
		leave.setLine(0, "[FlappyBird]");
		leave.setLine(1, "Click To Leave");
		// A left-click on the join sign does nothing; a right-click starts the map named on the
		// third line.
		server.click(bob, false, world.getBlockAt(3, 64, 3));
		assertFalse(inGame(bob));
		server.click(bob, true, world.getBlockAt(3, 64, 3));
		assertTrue(plugin.map1.containsKey("Bob"));
		// The leave sign is a sign post rather than a wall sign and works just the same.
		server.click(bob, true, world.getBlockAt(4, 64, 3));
		assertFalse(inGame(bob));
	}

	@Test
	void quittingOrBeingKickedInGameLeavesTheGame() {
		Player amy = server.join("Amy", true);
		play();
		server.quit(bob);
		assertFalse(inGame(bob));
		assertAt(0, 64, 0, 0, bob);
		amy.chat("/flappy play map1");
		server.kick(amy);
		assertFalse(inGame(amy));
	}

	@Test
	void inGameTheFlightToggleFallDamageBlocksAndTheFeatherAreProtected() {
		Player amy = server.join("Amy", false);
		amy.getInventory().addItem(new ItemStack(Material.FEATHER));
		play();
		world.getBlockAt(5, 64, 5).setType(Material.STONE);
		int from = out.size();
		for (Player player : List.of(bob, amy)) {
			// Two toggles each. For Bob, the first is logged and the second cancelled, while both
			// of Amy's pass.
			server.toggleFlight(player);
			server.toggleFlight(player);
			server.damage(player, DamageCause.FALL);
			server.damage(player, DamageCause.CONTACT);
			server.place(player, world.getBlockAt(5, 65, 5), Material.STONE);
			server.breakBlock(player, world.getBlockAt(5, 64, 5));
			// Slot 0 holds the feather, and only clicking that slot is denied; slot 7 logs
			// nothing.
			server.inventoryClick(player, 0);
			server.inventoryClick(player, 7);
		}
		server.drop(bob);
		// Once slot 0 holds stone instead of the feather, the drop is allowed.
		bob.getInventory().setItem(0, new ItemStack(Material.STONE));
		server.drop(bob);
		assertEquals(List.of("Bob flying true", "cancelled PlayerToggleFlightEvent of Bob", "cancelled EntityDamageEvent of Bob",
				"Bob takes CONTACT damage", "cancelled BlockPlaceEvent of Bob", "cancelled BlockBreakEvent of Bob",
				"denied InventoryClickEvent of Bob", "Amy flying true", "Amy flying false", "Amy takes FALL damage",
				"Amy takes CONTACT damage", "cancelled PlayerDropItemEvent of Bob", "Bob dropped STONE"), out.subList(from, out.size()));
	}

	@Test
	void inGameOnlyTheFiveExactCommandsPass() {
		play();
		// The test expects these exact strings to pass, even a misspelled one and topscore without
		// a map.
		for (String command : List.of("/flappy scoremsg", "/flappy highscoreemsg", "/flappy setlobby", "/flappy topscore")) {
			bob.chat(command);
		}
		assertFalse(out.contains("cancelled PlayerCommandPreprocessEvent of Bob"));
		// Any other command is refused with two lines and a cancelled event, including a trailing
		// space, a capital F and commands of other plug-ins.
		for (String command : List.of("/flappy lobby", "/flappy highscore map1", "/flappy leave ", "/Flappy leave", "/spawn")) {
			out.clear();
			bob.chat(command);
			assertEquals(List.of("[Bob] You can't use that command in a game.", "[Bob] Type /flappy leave to leave the game.",
					"cancelled PlayerCommandPreprocessEvent of Bob"), out, command);
		}
		bob.chat("/flappy leave");
		assertFalse(inGame(bob));
	}
}
