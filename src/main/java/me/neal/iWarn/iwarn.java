/*
 * Handles two commands: one sets a temporary ban length, the other issues escalating warnings.
 * Both read and write the plugin's config, where "time" holds the ban length in seconds and each
 * player's name holds their warning count. A warning reads the count, applies that step's penalty,
 * stores the next count and saves the file. Steps run: message, kick, kick plus timed ban,
 * last-chance message, kick plus lasting ban.
 */
package me.neal.iWarn;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class iwarn extends JavaPlugin {
	
	/**
	 * Assigned in onEnable, so it is null until the plugin is enabled.
	 */
	FileConfiguration config;
	File cfile;
	
	public void onEnable() {
		config = getConfig();
		// With copyDefaults set, saveConfig writes any default values missing from config.yml into
		// the file.
		config.options().copyDefaults(true);
		saveConfig();
		cfile = new File(getDataFolder(),"config.yml");
		
	}
	
	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if(cmd.getName().equalsIgnoreCase("warn") || cmd.getName().equalsIgnoreCase("warntime")) {
			
			// This one check covers both commands.
			if(!sender.hasPermission("warn")) {
				sender.sendMessage(ChatColor.RED + "Or nahhh " + ChatColor.AQUA + ";).");
				
				return true;
			}
			
			if(cmd.getLabel().equalsIgnoreCase("warntime")){
				Player player = (Player) sender;
				if(args.length == 0){
					player.sendMessage(ChatColor.RED + "/warntime <tempbantime>");
					return true;
				}
				
				// args[0] must parse as an int, or parseInt throws NumberFormatException.
				getConfig().set("time", Integer.parseInt(args[0]));
				saveConfig();
				player.sendMessage(ChatColor.GREEN + "Success!");
				return true;
			}
			
			if(args.length == 0) {
				sender.sendMessage(ChatColor.RED + "/warn <player> <reason>");
				return true;
			}
			Player target = Bukkit.getServer().getPlayer(args[0]);
			 
			if(target == null){
				sender.sendMessage(ChatColor.RED + "Can't find " + args[0]);
				return true;
			}
			String msg = "You have been warned for ";
			// Each reason word gets a trailing space, so "/warn Steve spam chat" yields "You have
			// been warned for spam chat ". With only a name, the message ends at "for ".
			for(int i = 1; i < args.length; i++)
			  msg += args[i] + " ";
			
			// The stored value is the number of warnings the player already has
			Object level = getConfig().get(target.getName());
			
			// A player with no stored count gets only a chat message and starts at 1.
			if(level == null){
				target.sendMessage(ChatColor.RED + msg);
				getConfig().set(target.getName(), 1);
				saveConfig();
				sender.sendMessage(ChatColor.GREEN + "You have warned " + args[0] + ".");
				return true;
			}
			// The value is parsed from its string form, so counts stored as numbers or as text
			// both work.
			int l = Integer.parseInt(level.toString());
			if(l == 1){
				target.kickPlayer(ChatColor.RED + msg);
				getConfig().set(target.getName(), 2);
				saveConfig();
				sender.sendMessage(ChatColor.GREEN + "You have warned " + args[0] + ".");
				return true;
			} else if(l == 2) {
				// With time set to 30, the player is told 30 seconds and the unban task runs after
				// 600 ticks.
				target.kickPlayer(ChatColor.RED + msg + "You have been banned for " + getConfig().getInt("time") + " seconds.");
				target.setBanned(true);
				// Lift the temporary ban after "time" seconds (20 ticks per second)
				Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
					@Override
					public void run() {
						
						target.setBanned(false);
						
					}
				}, getConfig().getInt("time")*20);
				getConfig().set(target.getName(), 3);
				saveConfig();
				sender.sendMessage(ChatColor.GREEN + "You have warned " + args[0] + ".");
				return true;
			} else if(l == 3) {
				target.sendMessage(ChatColor.RED + msg + ". Last warning, next time it's a permanent ban.");
				getConfig().set(target.getName(), 4);
				saveConfig();
				sender.sendMessage(ChatColor.GREEN + "You have warned " + args[0] + ".");
				return true;
			} else if(l == 4) {
				target.kickPlayer(ChatColor.RED + msg + ". That was you're 5th warning. You are no longer allowed on this server.");
				target.setBanned(true);
				getConfig().set(target.getName(), 5);
				saveConfig();
				sender.sendMessage(ChatColor.GREEN + "You have warned " + args[0] + ".");
				return true;
			} else if(l >= 5) {
				// The count stays at 5 here, so every later warning repeats this branch.
				target.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 10000000, 1));
				target.kickPlayer(ChatColor.RED + msg + ". We don't know how you are back, but hey, what do I know, I'm just a plugin coder." );
				sender.sendMessage(ChatColor.GREEN + "You have warned " + args[0] + ". This player has 5 or more warnings. You should probably ban them.");
				return true;
			}
			
			// Reached only when the stored count is zero or negative; nothing is sent or saved.
			return true;
		}
		
		

		// Returning true for any other command means Bukkit shows no usage text.
		return true;
	}
	
	
	
}
