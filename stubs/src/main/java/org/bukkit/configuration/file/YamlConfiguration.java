// Stand-in for the Bukkit API's YamlConfiguration: a FileConfiguration read from a YAML file or stream.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	/** The file's configuration; an empty one when the file is missing. */
	public static YamlConfiguration loadConfiguration(File file) {
		if (!file.exists()) {
			return new YamlConfiguration();
		}
		try {
			return read(Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8), file.toString());
		} catch (IOException error) {
			Logger.getLogger("Minecraft").log(Level.SEVERE, "Cannot load " + file, error);
			return new YamlConfiguration();
		}
	}

	public static YamlConfiguration loadConfiguration(InputStream stream) {
		return read(new InputStreamReader(stream, StandardCharsets.UTF_8), "a resource");
	}

	/** What the YAML holds; an empty configuration, and a logged error, when it can't be read. */
	private static YamlConfiguration read(Reader in, String source) {
		YamlConfiguration config = new YamlConfiguration();
		try (in) {
			config.load(new Yaml().load(in));
		} catch (IOException | RuntimeException error) {
			Logger.getLogger("Minecraft").log(Level.SEVERE, "Cannot load " + source, error);
		}
		return config;
	}
}
