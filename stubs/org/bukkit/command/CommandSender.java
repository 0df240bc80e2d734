// Stand-in for Bukkit's CommandSender: the console, which has every permission.
package org.bukkit.command;

public class CommandSender {
	
	protected String name;
	
	public CommandSender(String name) {
		this.name = name;
	}
	
	public void sendMessage(String msg) {
		System.out.println("[" + name + "] " + msg);
	}
	
	public boolean hasPermission(String permission) {
		return true;
	}
}
