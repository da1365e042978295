//Stand-in for Bukkit's Block: water below height 63, air from 63 up
package org.bukkit.block;

import org.bukkit.Material;

public class Block {
	private final int y;

	public Block(int y) {
		this.y = y;
	}

	/**
	 * Ignores the face and always gives the block below, unlike Bukkit.
	 */
	public Block getRelative(BlockFace face) {
		return new Block(y - 1);
	}

	public Material getType() {
		return y < 63 ? Material.WATER : Material.AIR;
	}
}
