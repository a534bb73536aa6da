/*
 * Repeating task for a strobe region. While isOn3D holds true, each run builds a Region from the
 * player's two stored corners and sets it to glowstone on one run and obsidian on the next. The
 * corners are read from the plugin's maps on every run, so a redefined region is picked up at
 * once.
 */
package net.lanvilio.plugins;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class StrobeLight3D implements Runnable {

	public Strobe plugin;
	public Player player;

	public StrobeLight3D(Strobe plugin, Player player) {
		this.plugin = plugin;
		this.player = player;
	}

	/**
	 * 0 means the next lit run sets glowstone; the value flips only on runs where the light is on.
	 */
	public int phase = 0;

	@Override
	public void run() {
		if (phase == 0) {
			if (plugin.isOn3D.get(player)) {
				Block block0 = Doer.get3DBlock0(player, plugin);
				Block block1 = Doer.get3DBlock1(player, plugin);
				Region reg = new Region(Doer.getLocation(block0), Doer.getLocation(block1), player, plugin);
				reg.setMaterial(Material.GLOWSTONE);
				phase = 1;
			}
		} else if (plugin.isOn3D.get(player)) {
			Block block0 = Doer.get3DBlock0(player, plugin);
			Block block1 = Doer.get3DBlock1(player, plugin);
			Region reg = new Region(Doer.getLocation(block0), Doer.getLocation(block1), player, plugin);
			reg.setMaterial(Material.OBSIDIAN);
			phase = 0;
		}
	}

}
