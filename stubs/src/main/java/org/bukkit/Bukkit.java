//Stand-in for Bukkit's static calls, handed on to the running stand-in Server
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Bukkit {
	static Server server;

	public static Server getServer() {
		return server;
	}

	/**
	 * Unlike Bukkit, plugin manager and scheduler are the Server itself.
	 */
	public static Server getPluginManager() {
		return server;
	}

	public static Server getScheduler() {
		return server;
	}

	public static CommandSender getConsoleSender() {
		return server.console;
	}

	public static BanList getBanList(BanList.Type type) {
		return server.banList;
	}

	public static Player getPlayer(String name) {
		return server.players.get(name.toLowerCase());
	}

	public static void broadcastMessage(String message) {
		System.out.println("[broadcast] " + message);
	}
}
