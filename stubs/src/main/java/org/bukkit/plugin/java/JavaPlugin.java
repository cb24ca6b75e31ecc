// Stand-in for the Bukkit API's JavaPlugin: a plug-in's description, data folder, config.yml (with the jar's
// config.yml, if any, as defaults) and the resources of its jar.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.function.Function;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {

	private Server server;
	private PluginDescriptionFile description;
	private File dataFolder;
	private Function<String, URL> resources;
	private FileConfiguration config;

	/** What the server hands a plug-in before it enables it. */
	public final void init(Server host, PluginDescriptionFile plugin, File folder, Function<String, URL> jar) {
		server = host;
		description = plugin;
		dataFolder = folder;
		resources = jar;
	}

	public String getName() {
		return description.getName();
	}

	public Server getServer() {
		return server;
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public Logger getLogger() {
		return Logger.getLogger(getName());
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	/** The command that plugin.yml declares under this name, or null. */
	public Command getCommand(String name) {
		String declared = description.getCommand(name);
		return declared == null ? null : new Command(declared);
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
		InputStream defaults = getResource("config.yml");
		if (defaults != null) {
			config.setDefaults(YamlConfiguration.loadConfiguration(defaults));
		}
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException error) {
			getLogger().log(Level.SEVERE, "Could not save config.yml", error);
		}
	}

	public void saveDefaultConfig() {
		if (!new File(dataFolder, "config.yml").exists()) {
			saveResource("config.yml", false);
		}
	}

	/** The resource of the plug-in's jar, or null. */
	public InputStream getResource(String name) {
		URL url = resources.apply(name);
		try {
			return url == null ? null : url.openStream();
		} catch (IOException error) {
			return null;
		}
	}

	/** Copies the jar's resource into the data folder, unless the file is there and replace is false. */
	public void saveResource(String name, boolean replace) {
		InputStream in = getResource(name);
		if (in == null) {
			throw new IllegalArgumentException("The embedded resource '" + name + "' cannot be found");
		}
		File target = new File(dataFolder, name);
		try (in) {
			if (target.exists() && !replace) {
				getLogger().warning("Could not save " + name + ": it already exists");
				return;
			}
			dataFolder.mkdirs();
			Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException error) {
			getLogger().log(Level.SEVERE, "Could not save " + name, error);
		}
	}
}
