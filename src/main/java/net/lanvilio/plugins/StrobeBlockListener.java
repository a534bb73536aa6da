/*
 * Turns a player's next block hit into the anchor for whichever light onCommand armed. It checks
 * the strobe, rainbow, rainbow region and strobe region modes in that order, so only the first
 * armed mode handles a hit. Each handled hit retypes the block, stores it in the plugin's maps and
 * writes an off flag. Region modes take two hits, and positionCheck or positionCheckR decides
 * which corner a hit sets.
 */
package net.lanvilio.plugins;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockDamageEvent;

public class StrobeBlockListener implements Listener {

	public Strobe plugin;

	public StrobeBlockListener(Strobe plugin) {
		this.plugin = plugin;

	}

	@EventHandler
	public void onBlockDamage(BlockDamageEvent event) {
		final Player player = event.getPlayer();
		if (plugin.map.containsKey(player)) {
			if (!plugin.map.get(player)) {
				return;
			}

			event.getBlock().setType(Material.OBSIDIAN);
			plugin.strobeBlock.put(player, event.getBlock());
			plugin.hayStrobe.put(player, true);
			plugin.map.remove(player);
			// Writing false creates the entry onCommand looks for, and it also pauses a running
			// task, which then reads the new block from strobeBlock.
			plugin.isOn.put(player, false);
			return;

		}
		if (plugin.mapR.containsKey(player)) {
			if (!plugin.mapR.get(player)) {
				return;
			}

			event.getBlock().setType(Material.WOOL);
			plugin.rBlock.put(player, event.getBlock());
			plugin.hayR.put(player, true);
			plugin.mapR.remove(player);
			plugin.isOnR.put(player, false);
			return;

		}
		if (plugin.mapR3D.containsKey(player)) { // Rainbow regions
			if (!plugin.mapR3D.get(player)) {
				return;
			}

			// On the first hit this stores corner 0 and keeps mapR3D armed. On the second hit it
			// stores corner 1, sets hayR3D and disarms.
			if (plugin.positionCheckR.get(player)) {
				event.getBlock().setType(Material.WOOL);
				plugin.r3DBlock0.put(player, event.getBlock());
				plugin.positionCheckR.put(player, false);
				player.sendMessage(ChatColor.BLUE + "[Strobe 3D]" + ChatColor.AQUA + " Now hit block 2!");
			} else if (!plugin.positionCheckR.get(player)) {
				event.getBlock().setType(Material.WOOL);
				plugin.r3DBlock1.put(player, event.getBlock());
				plugin.hayR3D.put(player, true);
				plugin.mapR3D.remove(player);
				player.sendMessage(ChatColor.BLUE + "[Strobe 3D]" + ChatColor.AQUA + " Region successful!");
			}
			plugin.isOnR3D.put(player, false);
			return;
		}
		if (plugin.map3D.containsKey(player)) { // Creating new strobe regions
			if (!plugin.map3D.get(player)) {
				return;
			}
		} else {
			return;
		}

		if (plugin.positionCheck.get(player)) {
			event.getBlock().setType(Material.OBSIDIAN);
			plugin.block3D0.put(player, event.getBlock());
			plugin.positionCheck.put(player, false);
			player.sendMessage(ChatColor.BLUE + "[Strobe 3D]" + ChatColor.AQUA + " Now hit block 2!");
		} else if (!plugin.positionCheck.get(player)) {
			event.getBlock().setType(Material.OBSIDIAN);
			plugin.block3D1.put(player, event.getBlock());
			plugin.hay3D.put(player, true);
			plugin.map3D.remove(player);
			player.sendMessage(ChatColor.BLUE + "[Strobe 3D]" + ChatColor.AQUA + " Region successful!");
		}
		// Written after either corner, so the strobe region light stays off while a region is
		// being redefined.
		plugin.isOn3D.put(player, false);
	}
}
