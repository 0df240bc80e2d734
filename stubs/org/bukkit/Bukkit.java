// Stand-in for the Bukkit server: runs plugin.yml's plug-in on lines from standard input.
package org.bukkit;

import java.io.File;
import java.util.*;
import java.util.concurrent.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
	
	public static Map<String, Player> players = new HashMap<>();
	public static Set<String> ops = new HashSet<>(), banned = ConcurrentHashMap.newKeySet();
	static ScheduledExecutorService timer = Executors.newScheduledThreadPool(1);
	static JavaPlugin plugin;
	
	public static Bukkit getServer() {
		// Returns a new object on each call, where Bukkit returns one shared Server.
		return new Bukkit();
	}
	
	public Player getPlayer(String name) {
		return players.get(name);
	}
	
	public Bukkit getScheduler() {
		return this;
	}
	
	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long ticks) {
		// Runs the task on a timer thread rather than the server's main thread, and gives no task
		// id.
		timer.schedule(task, ticks * 50, TimeUnit.MILLISECONDS);
	}
	
	public static void load() throws Exception {
		Map<?, ?> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
		plugin.dataFolder = new File("plugins", (String) yml.get("name"));
		plugin.onEnable();
	}
	
	public static void command(String line) {
		String[] w = line.split(" ");
		CommandSender sender = players.get(w[0]);
		if(w[0].equals("join")) {
			if(banned.contains(w[1]))
				System.out.println(w[1] + " is banned.");
			else
				players.put(w[1], new Player(w[1]));
		} else if(w[0].equals("op")) {
			ops.add(w[1]);
		} else {
			int i = sender == null ? 0 : 1;
			plugin.onCommand(i == 0 ? new CommandSender("CONSOLE") : sender, new Command(w[i]), w[i], Arrays.copyOfRange(w, i + 1, w.length));
		}
	}
	
	public static void main(String[] args) throws Exception {
		load();
		for(Scanner in = new Scanner(System.in); in.hasNextLine();) {
			try {
				command(in.nextLine());
			} catch(Exception e) {
				System.out.println("An internal error occurred while attempting to perform this command");
				e.printStackTrace();
			}
		}
		System.exit(0);
	}
}
