// Stand-in for Bukkit's Player: has permissions once made op.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;

public class Player extends CommandSender {
	
	public Player(String name) {
		super(name);
	}
	
	public String getName() {
		return name;
	}
	
	public boolean hasPermission(String permission) {
		return Bukkit.ops.contains(name);
	}
	
	public void kickPlayer(String msg) {
		System.out.println(name + " was kicked: " + msg);
		Bukkit.players.remove(name);
	}
	
	public void setBanned(boolean banned) {
		if(banned)
			Bukkit.banned.add(name);
		else
			Bukkit.banned.remove(name);
	}
	
	public void addPotionEffect(PotionEffect effect) {
		// Only prints, where Bukkit's Player applies the effect.
		System.out.println(name + " gets " + effect.type);
	}
}
