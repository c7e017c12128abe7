// Stand-in for Forge.
package net.minecraftforge.common.config;
import java.io.*;
import java.nio.file.Files;
import java.util.*;

public class Configuration {
	private final File file;
	private final Map<String, String> values = new LinkedHashMap<>(), comments = new HashMap<>();
	private boolean changed;
	public Configuration(File file) { this.file = file; }
	public void load() {
		try {
			for (String line : file.exists() ? Files.readAllLines(file.toPath()) : new ArrayList<String>()) {
				String[] entry = line.split("=", 2);
				if (!line.startsWith("#") && entry.length == 2) { values.put(entry[0].trim(), entry[1].trim()); }
			}
		} catch (IOException e) { throw new UncheckedIOException(e); }
	}
	private String get(String name, String category, Object defaultValue, String comment) {
		comments.put(category + "." + name, comment);
		changed |= values.putIfAbsent(category + "." + name, defaultValue.toString()) == null;
		return values.get(category + "." + name);
	}
	/**
	 * A value that is not a number throws here; Forge's falls back to the default.
	 */
	public int getInt(String name, String category, int defaultValue, int min, int max, String comment) { return Math.max(min, Math.min(max, Integer.parseInt(get(name, category, defaultValue, comment)))); }
	public float getFloat(String name, String category, float defaultValue, float min, float max, String comment) { return Math.max(min, Math.min(max, Float.parseFloat(get(name, category, defaultValue, comment)))); }
	public boolean getBoolean(String name, String category, boolean defaultValue, String comment) { return Boolean.parseBoolean(get(name, category, defaultValue, comment)); }
	public String[] getStringList(String name, String category, String[] defaultValue, String comment) { return get(name, category, String.join(", ", defaultValue), comment).split("\\s*,\\s*"); }
	public boolean hasChanged() { return changed; }
	/**
	 * Writes one comment line and one category.name=value line per key, unlike Forge's typed,
	 * category-grouped file.
	 */
	public void save() {
		List<String> lines = new ArrayList<>();
		values.forEach((key, value) -> lines.addAll(Arrays.asList("# " + comments.get(key), key + "=" + value)));
		try {
			file.getAbsoluteFile().getParentFile().mkdirs();
			Files.write(file.toPath(), lines);
		} catch (IOException e) { throw new UncheckedIOException(e); }
		changed = false;
	}
}
