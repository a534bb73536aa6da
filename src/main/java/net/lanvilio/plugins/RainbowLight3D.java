/*
 * Region version of RainbowLight. While isOnR3D holds true, each run sets both stored corner
 * blocks to type id 35, builds a Region from their locations and hands it the data byte of a Wool
 * in the current ColorID color. The phase loops 1 to 9 in the same way and holds while the light
 * is off.
 */
package net.lanvilio.plugins;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.material.Wool;

public class RainbowLight3D implements Runnable {

	public Strobe plugin;
	public Player player;

	public RainbowLight3D(Strobe plugin, Player player) {
		this.plugin = plugin;
		this.player = player;

	}

	private int phase = 1;

	@Override
	public void run() {
		set(phase);
	}

	public void set(int colorid) {
		if (plugin.isOnR3D.get(player)) {

			Block block0 = Doer.getR3DBlock0(player, plugin);
			Block block1 = Doer.getR3DBlock1(player, plugin);
			Doer.setBlockID(block0, 35);
			Doer.setBlockID(block1, 35);
			Wool wool = new Wool();
			// The corners are read from the plugin's maps on every run, so a redefined region is
			// used on the next run.
			Region reg = new Region(Doer.getLocation(block0), Doer.getLocation(block1), player, plugin);
			Doer.setColor(colorid, wool);
			reg.setMaterialData(Doer.getData(wool));

			if (phase == 9) {
				phase = 1;
			} else
				phase = colorid+1;

		}
	}
}
