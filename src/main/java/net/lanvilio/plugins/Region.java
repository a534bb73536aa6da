/*
 * Describes a box of blocks by two corner locations and changes all of its blocks at once. The
 * constructor sorts each axis so min never exceeds max, which lets getBlocks walk three plain
 * ascending loops. setMaterial and setMaterialData each fetch that full list anew and write to
 * every block in it.
 */
package net.lanvilio.plugins;

import java.util.ArrayList;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

/**
 * The box between two corners, both included, in the corners' world. The corners may come in any
 * order.
 */
public class Region {

	public Strobe plugin;
	public Player player;
	public World world;
	public int minX, minY, minZ, maxX, maxY, maxZ;

	public Region(Location corner0, Location corner1, Player player, Strobe plugin) {
		this.plugin = plugin;
		this.player = player;
		// Only corner0's world is kept; corner1 gives coordinates alone.
		this.world = corner0.getWorld();
		this.minX = Math.min(corner0.getBlockX(), corner1.getBlockX());
		this.minY = Math.min(corner0.getBlockY(), corner1.getBlockY());
		this.minZ = Math.min(corner0.getBlockZ(), corner1.getBlockZ());
		this.maxX = Math.max(corner0.getBlockX(), corner1.getBlockX());
		this.maxY = Math.max(corner0.getBlockY(), corner1.getBlockY());
		this.maxZ = Math.max(corner0.getBlockZ(), corner1.getBlockZ());
	}

	/**
	 * Every block of the box, row by row.
	 */
	private ArrayList<Block> getBlocks() {
		// Corners (2,-1,0) and (0,1,3) give 3 × 3 × 4 = 36 blocks, with x outermost and z
		// innermost.
		ArrayList<Block> blocks = new ArrayList<Block>();
		for (int x = this.minX; x <= this.maxX; x++) {
			for (int y = this.minY; y <= this.maxY; y++) {
				for (int z = this.minZ; z <= this.maxZ; z++) {
					blocks.add(this.world.getBlockAt(x, y, z));
				}
			}
		}
		return blocks;
	}

	/**
	 * Gives every block of the box this type.
	 */
	public void setMaterial(Material material) {
		for (Block block : getBlocks()) {
			block.setType(material);
		}
	}

	/**
	 * Gives every block of the box this data value.
	 */
	public void setMaterialData(byte data) {
		for (Block block : getBlocks()) {
			block.setData(data);
		}
	}
}
