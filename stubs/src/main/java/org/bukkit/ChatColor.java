//Stand-in for Bukkit's ChatColor, handed on to bungeecord-chat's
package org.bukkit;

public class ChatColor {
	/**
	 * Bukkit has every colour; this stub, two.
	 */
	public static final net.md_5.bungee.api.ChatColor GREEN = net.md_5.bungee.api.ChatColor.GREEN;
	public static final net.md_5.bungee.api.ChatColor RED = net.md_5.bungee.api.ChatColor.RED;

	public static String translateAlternateColorCodes(char altColorChar, String text) {
		return net.md_5.bungee.api.ChatColor.translateAlternateColorCodes(altColorChar, text);
	}
}
