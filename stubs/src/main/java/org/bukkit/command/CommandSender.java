//Stand-in for Bukkit's CommandSender
package org.bukkit.command;

import org.bukkit.Bukkit;

public class CommandSender {
	public boolean op;
	protected final String name;

	public CommandSender(String name, boolean op) {
		this.name = name;
		this.op = op;
	}

	public boolean isOp() {
		return op;
	}

	public void sendMessage(String message) {
		// Prints to stdout instead of Bukkit's chat delivery.
		System.out.println(name == null ? message : "[to " + name + "] " + message);
	}
}
