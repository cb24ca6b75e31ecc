package me.lormerio.FlappyBird;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The jobs of 001_FlappyBird, through the plug-in as the stand-in server loads it from its plugin.yml. */
class FlappyBirdTest {

	@TempDir
	File folder;
	final List<String> out = new ArrayList<String>();
	Server server;
	FlappyBird plugin;

	@BeforeEach
	void start() throws Exception {
		server = new Server(folder, out::add);
		server.startHost();
		plugin = (FlappyBird) server.loadFromClassPath();
	}

	YamlConfiguration config() {
		return YamlConfiguration.loadConfiguration(new File(folder, "plugins/FlappyBird/config.yml"));
	}

	@Test
	void enableRegistersTheListenersAndWritesLobbyAndSpawnAsZero() {
		assertTrue(out.contains("FlappyBird registered MyPlayerListener"), out::toString);
		assertTrue(out.contains("FlappyBird registered QuitGame"), out::toString);
		assertEquals(0, config().get("Lobby"));
		assertEquals(0, config().get("Spawn"));
	}
}
