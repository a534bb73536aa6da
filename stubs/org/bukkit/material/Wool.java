// Stand-in for the Bukkit API (the Minecraft server's): only what the Strobe plugin calls.
package org.bukkit.material;

import org.bukkit.DyeColor;

/**
 * Wool material data: the data value of its colour.
 */
public class Wool {

	private byte data;

	public void setColor(DyeColor color) {
		this.data = color.getWoolData();
	}

	public byte getData() {
		return this.data;
	}
}
