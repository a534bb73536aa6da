/*
 * Repeating task that recolors the player's rainbow block through the nine ColorID colors, one
 * color per run while isOnR holds true. Each run sets type id 35 and copies the data byte of a
 * Wool set to the current color.
 */
package net.lanvilio.plugins;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.material.Wool;

public class RainbowLight implements Runnable {

	public Strobe plugin;
	public Player player;

	public RainbowLight(Strobe plugin, Player player) {
		this.plugin = plugin;
		this.player = player;

	}

	/**
	 * Loops 1 to 9: after a run at 9 it resets to 1, otherwise it becomes the color just shown
	 * plus one, e.g. 4 then 5. It stays put while the light is off.
	 */
	int phase = 1;

	@Override
	public void run() {
		set(phase);
	}

	public void set(int colorid) {
		if (plugin.isOnR.get(player)) {

			Block block = Doer.getRBlock(player, plugin);
			Doer.setBlockID(block, 35);
			Wool wool = new Wool();
			Doer.setColor(colorid, wool);
			Doer.setData(block, Doer.getData(wool));

			if (phase == 9) {
				phase = 1;
			} else
				phase = colorid+1;

		}
	}
}
