// Stand-in for the Bukkit API (the Minecraft server's): only what the Strobe plugin calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/**
 * The keys and values of a YAML file.
 */
public class FileConfiguration {

	private Map<String, Object> values = new LinkedHashMap<String, Object>();

	/**
	 * The number under path, or def when there is none.
	 */
	public int getInt(String path, int def) {
		Object value = this.values.get(path);
		return value instanceof Number ? ((Number) value).intValue() : def;
	}

	public void load(File file) throws IOException {
		try (Reader reader = new FileReader(file)) {
			Map<String, Object> loaded = new Yaml().load(reader);
			if (loaded != null) {
				this.values = loaded;
			}
		}
	}

	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		try (Writer writer = new FileWriter(file)) {
			// Default options dump flow style, {key: value}, where Bukkit's YamlConfiguration
			// writes block style.
			new Yaml().dump(this.values, writer);
		}
	}
}
