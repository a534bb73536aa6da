// Stand-in for the Bukkit API (the Minecraft server's): only what the Strobe plugin calls.
package org.bukkit;

/**
 * A block position in a world.
 */
public class Location {

	private final World world;
	private final int x, y, z;

	public Location(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() {
		return this.world;
	}

	/**
	 * Bukkit's getBlockX floors a double; these ints are returned unchanged.
	 */
	public int getBlockX() {
		return this.x;
	}

	public int getBlockY() {
		return this.y;
	}

	public int getBlockZ() {
		return this.z;
	}
}
