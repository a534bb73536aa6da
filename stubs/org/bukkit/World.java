// Stand-in for the Bukkit API (the Minecraft server's): only what the Strobe plugin calls.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.bukkit.block.Block;

/**
 * A world of blocks, each made AIR the first time it is asked for.
 */
public class World {

	private final HashMap<List<Integer>, Block> blocks = new HashMap<List<Integer>, Block>();

	public Block getBlockAt(int x, int y, int z) {
		// Unseen blocks start as AIR here, not as Bukkit's generated terrain.
		return this.blocks.computeIfAbsent(Arrays.asList(x, y, z), key -> new Block(new Location(this, x, y, z)));
	}
}
