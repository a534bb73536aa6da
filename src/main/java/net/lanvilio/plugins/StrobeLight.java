/*
 * Repeating task that switches the player's strobe block between type ids 89 and 49, one switch
 * per run while isOn holds true.
 */
package net.lanvilio.plugins;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class StrobeLight implements Runnable {

	public Strobe plugin;
	public Player player;

	public StrobeLight(Strobe plugin, Player player) {
		this.plugin = plugin;
		this.player = player;
	}

	public int phase = 0;

	@Override
	public void run() {
		// phase advances only on runs where the light is on, so after OFF and then ON the cycle
		// resumes where it stopped.
		if (phase == 0) {
			if (plugin.isOn.get(player)) {
				Block block = Doer.getBlock(player, plugin);
				Doer.setBlockID(block, 89);
				phase = 1;
			}
		} else if (plugin.isOn.get(player)) {
			Block block = Doer.getBlock(player, plugin);
			Doer.setBlockID(block, 49);
			phase = 0;
		}
	}
}
