// Stand-in for the Bukkit API's PluginDescriptionFile: a plug-in's plugin.yml (name, version, main, depend and
// commands).
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {

	private final String name;
	private final String version;
	private final String main;
	private final List<String> depend = new ArrayList<String>();
	private final List<String> commands = new ArrayList<String>();

	/** Reads plugin.yml. */
	@SuppressWarnings("unchecked")
	public PluginDescriptionFile(InputStream in) {
		Map<String, Object> yml = new Yaml().load(in);
		name = String.valueOf(yml.get("name"));
		version = String.valueOf(yml.get("version"));
		main = String.valueOf(yml.get("main"));
		if (yml.get("depend") != null) {
			for (Object dependency : (List<Object>) yml.get("depend")) {
				depend.add(String.valueOf(dependency));
			}
		}
		if (yml.get("commands") != null) {
			commands.addAll(((Map<String, Object>) yml.get("commands")).keySet());
		}
	}

	/** The description of a plug-in that the host itself provides. */
	public PluginDescriptionFile(String name, Class<?> main) {
		this.name = name;
		this.version = "stand-in";
		this.main = main.getName();
	}

	public String getName() {
		return name;
	}

	public String getVersion() {
		return version;
	}

	public String getMain() {
		return main;
	}

	public List<String> getDepend() {
		return depend;
	}

	/** The declared command that the label names, ignoring case, or null. */
	public String getCommand(String label) {
		for (String command : commands) {
			if (command.equalsIgnoreCase(label)) {
				return command;
			}
		}
		return null;
	}
}
