// Stand-in for the Bukkit API (the Minecraft server's): only what the Strobe plugin calls.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

/**
 * A block: its place, its type and its data value. A new type clears the data value.
 */
public class Block {

	private final Location location;
	private Material type = Material.AIR;
	private byte data;

	public Block(Location location) {
		this.location = location;
	}

	public void setTypeId(int id) {
		setType(Material.getMaterial(id));
	}

	public void setType(Material type) {
		this.type = type;
		this.data = 0;
	}

	public Material getType() {
		return this.type;
	}

	public void setData(byte data) {
		this.data = data;
	}

	public byte getData() {
		return this.data;
	}

	public Location getLocation() {
		return this.location;
	}
}
