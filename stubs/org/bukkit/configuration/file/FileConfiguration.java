// Stand-in for Bukkit's FileConfiguration: a flat map, and the bundled defaults.
package org.bukkit.configuration.file;

import java.util.*;

public class FileConfiguration {
	
	public Map<String, Object> values = new LinkedHashMap<>(), defaults;
	
	public Object get(String path) {
		return values.get(path);
	}
	
	public void set(String path, Object value) {
		values.put(path, value);
	}
	
	/**
	 * A missing key throws here, where Bukkit's getInt returns a default.
	 */
	public int getInt(String path) {
		return (Integer) get(path);
	}
	
	public FileConfiguration options() {
		return this;
	}
	
	public void copyDefaults(boolean copy) {
		if(copy)
			defaults.forEach(values::putIfAbsent);
	}
}
