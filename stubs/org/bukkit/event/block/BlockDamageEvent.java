// Stand-in for the Bukkit API (the Minecraft server's): only what the Strobe plugin calls.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

/**
 * A player hits a block.
 */
public class BlockDamageEvent {

	private final Player player;
	private final Block block;

	public BlockDamageEvent(Player player, Block block) {
		this.player = player;
		this.block = block;
	}

	public Player getPlayer() {
		return this.player;
	}

	public Block getBlock() {
		return this.block;
	}
}
