package me.lormerio.FlappyBird;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The jobs of 002_FlappyBird, through the plug-in as the stand-in server loads it from its plugin.yml. */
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

	File data(String name) {
		return new File(folder, "plugins/FlappyBird/" + name);
	}

	@Test
	void enableStartsMetricsRegistersTheListenersWritesTheFilesMakesTheBoardsAndHooksVault() {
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
		assertNotNull(FlappyBird.econ);
	}
}
