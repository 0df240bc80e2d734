// Stand-in for Bukkit's ChatColor.
package org.bukkit;

public enum ChatColor {
	RED, AQUA, GREEN;
	
	public String toString() {
		return "\u00a7" + "cba".charAt(ordinal());
	}
}
