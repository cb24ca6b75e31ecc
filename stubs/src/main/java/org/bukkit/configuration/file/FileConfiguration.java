// Stand-in for the Bukkit API's FileConfiguration: values under dotted paths that make nested sections, with
// defaults to fall back on, saved as YAML by SnakeYAML. A Vector is saved as a section marked "==: Vector".
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.util.Vector;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	/** Whether save also writes the defaults that have no value of their own. */
	public class Options {

		private boolean copyDefaults;

		public Options copyDefaults(boolean value) {
			copyDefaults = value;
			return this;
		}
	}

	private final Map<String, Object> root = new LinkedHashMap<String, Object>();
	private final Options options = new Options();
	private FileConfiguration defaults;

	public Options options() {
		return options;
	}

	/** The value at the path (a section is a Map), else the default's, else null. */
	public Object get(String path) {
		Object value = root;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		if (value == null && defaults != null) {
			return defaults.get(path);
		}
		return value;
	}

	/** Sets the value at the path, making the sections on the way; null removes it and makes nothing. */
	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> section = root;
		for (int i = 0; i < keys.length - 1; i++) {
			Object next = section.get(keys[i]);
			if (!(next instanceof Map) && value == null) {
				return;
			}
			if (!(next instanceof Map)) {
				next = new LinkedHashMap<String, Object>();
				section.put(keys[i], next);
			}
			section = (Map<String, Object>) next;
		}
		if (value == null) {
			section.remove(keys[keys.length - 1]);
		} else {
			section.put(keys[keys.length - 1], value);
		}
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	public void addDefault(String path, Object value) {
		if (defaults == null) {
			defaults = new YamlConfiguration();
		}
		defaults.set(path, value);
	}

	public void setDefaults(FileConfiguration newDefaults) {
		defaults = newDefaults;
	}

	/** The text of any value that is there, or null. */
	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	/** Any number as an int, or 0. */
	public int getInt(String path) {
		return get(path) instanceof Number number ? number.intValue() : 0;
	}

	/** Any number as a double, or 0. */
	public double getDouble(String path) {
		return get(path) instanceof Number number ? number.doubleValue() : 0;
	}

	public boolean getBoolean(String path) {
		return get(path) instanceof Boolean value && value;
	}

	public Vector getVector(String path) {
		return get(path) instanceof Vector vector ? vector : null;
	}

	public void save(File file) throws IOException {
		Map<String, Object> data = root;
		if (options.copyDefaults && defaults != null) {
			data = merge(defaults.root, root);
		}
		DumperOptions style = new DumperOptions();
		style.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		if (file.getParentFile() != null) {
			file.getParentFile().mkdirs();
		}
		try (Writer out = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
			new Yaml(style).dump(toYaml(data), out);
		}
	}

	/** The defaults with the values laid over them. */
	@SuppressWarnings("unchecked")
	private static Map<String, Object> merge(Map<String, Object> under, Map<String, Object> over) {
		Map<String, Object> merged = new LinkedHashMap<String, Object>(under);
		for (Map.Entry<String, Object> entry : over.entrySet()) {
			Object below = merged.get(entry.getKey());
			merged.put(entry.getKey(), below instanceof Map && entry.getValue() instanceof Map
					? merge((Map<String, Object>) below, (Map<String, Object>) entry.getValue())
					: entry.getValue());
		}
		return merged;
	}

	private static Object toYaml(Object value) {
		if (value instanceof Vector vector) {
			Map<String, Object> saved = new LinkedHashMap<String, Object>();
			saved.put("==", "Vector");
			saved.put("x", vector.getX());
			saved.put("y", vector.getY());
			saved.put("z", vector.getZ());
			return saved;
		}
		if (value instanceof Map<?, ?> section) {
			Map<String, Object> saved = new LinkedHashMap<String, Object>();
			section.forEach((key, inner) -> saved.put(String.valueOf(key), toYaml(inner)));
			return saved;
		}
		return value;
	}

	/** Reads what SnakeYAML loaded into this configuration. */
	void load(Object loaded) {
		if (loaded instanceof Map<?, ?> map) {
			map.forEach((key, value) -> root.put(String.valueOf(key), fromYaml(value)));
		}
	}

	private static Object fromYaml(Object value) {
		if (!(value instanceof Map<?, ?> section)) {
			return value;
		}
		if ("Vector".equals(section.get("=="))) {
			return new Vector(((Number) section.get("x")).doubleValue(), ((Number) section.get("y")).doubleValue(),
					((Number) section.get("z")).doubleValue());
		}
		Map<String, Object> loaded = new LinkedHashMap<String, Object>();
		section.forEach((key, inner) -> loaded.put(String.valueOf(key), fromYaml(inner)));
		return loaded;
	}
}
