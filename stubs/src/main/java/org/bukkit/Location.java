//Stand-in for Bukkit's Location
package org.bukkit;

import org.bukkit.block.Block;

public class Location {
	private final double y;

	/**
	 * Height only, unlike Bukkit's world and x, y, z.
	 */
	public Location(double y) {
		this.y = y;
	}

	public double getY() {
		return y;
	}

	public Block getBlock() {
		return new Block((int) Math.floor(y));
	}
}
