// Stand-in for the Bukkit server API: only what the plug-in and the stand-in console call.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** The values of one YAML file, read by dotted paths such as "expPlayer.Creeper". */
public class FileConfiguration {
	private final Object root;

	/** Reads the file, or holds nothing when there is none. */
	public FileConfiguration(File file) {
		Object loaded = null;
		try (Reader reader = new FileReader(file, StandardCharsets.UTF_8)) {
			loaded = new Yaml().load(reader);
		} catch (FileNotFoundException e) {
			// no file: every path is missing
		} catch (IOException e) {
			throw new IllegalStateException("Cannot read " + file, e);
		}
		root = loaded;
	}

	private Object get(String path) {
		Object value = root;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value;
	}

	/** The value as text, or null when the path is missing. */
	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	/** The list's entries as text, or an empty list when the path holds no list. */
	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		if (get(path) instanceof List) {
			for (Object entry : (List<?>) get(path)) {
				if (entry != null) {
					list.add(entry.toString());
				}
			}
		}
		return list;
	}

	/** The number, or 0 when the path holds none. */
	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}
}
