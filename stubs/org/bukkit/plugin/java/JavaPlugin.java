// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.*;

import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	
	public File dataFolder;
	FileConfiguration config;
	
	public abstract void onEnable();
	
	public abstract boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args);
	
	public FileConfiguration getConfig() {
		if(config == null) {
			config = new FileConfiguration();
			config.defaults = new Yaml().load(getClass().getResourceAsStream("/config.yml"));
			try(Reader in = new FileReader(new File(dataFolder, "config.yml"))) {
				config.values = new Yaml().load(in);
			} catch(IOException e) {
				// Nothing saved yet.
			}
		}
		return config;
	}
	
	public void saveConfig() {
		dataFolder.mkdirs();
		try(Writer out = new FileWriter(new File(dataFolder, "config.yml"))) {
			out.write(new Yaml().dumpAsMap(config.values));
		} catch(IOException e) {
			// Errors are printed here, where Bukkit logs them through the plugin's logger.
			e.printStackTrace();
		}
	}
	
	public File getDataFolder() {
		return dataFolder;
	}
}
