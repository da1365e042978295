//Stand-in for Bukkit's Player
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.*;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	Entity vehicle;
	private Location location = new Location(63);

	public Player(String name) {
		super(name, false);
	}

	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(name.getBytes());
	}

	public boolean hasPermission(String permission) {
		// Any permission equals op status here; Bukkit checks the permission's own settings.
		return isOp();
	}

	public Entity getVehicle() {
		return vehicle;
	}

	public Location getLocation() {
		return location;
	}

	public void teleport(Location location) {
		this.location = location;
	}

	public void kickPlayer(String message) {
		Bukkit.getServer().players.remove(name.toLowerCase());
		System.out.println("Kicked " + name + ": " + message);
	}
}
