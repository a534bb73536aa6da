// Stand-in for the Bukkit API (the Minecraft server's): only what the Strobe plugin calls.
package org.bukkit;

/**
 * A block type with its numeric id. AIR is the type of an untouched block.
 */
public enum Material {
	AIR(0), WOOL(35), OBSIDIAN(49), GLOWSTONE(89);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	/**
	 * The type with this id, or null.
	 */
	public static Material getMaterial(int id) {
		for (Material material : values()) {
			if (material.id == id) {
				return material;
			}
		}
		return null;
	}
}
