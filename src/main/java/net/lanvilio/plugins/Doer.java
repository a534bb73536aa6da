/*
 * Static helpers that the light tasks call instead of reaching into the plugin's maps and Bukkit
 * blocks directly. Each getter looks up the player's stored block in the matching Strobe map, so
 * it yields null when the player has no entry. The setters pass a raw numeric type id or data byte
 * straight to the block.
 */
package net.lanvilio.plugins;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.material.Wool;

public class Doer {

	/**
	 * Takes a raw numeric id; the light tasks pass 35, 49 and 89.
	 */
	public static void setBlockID(Block block, int id) {
		block.setTypeId(id);
	}

	public static Block getBlock(Player player, Strobe plugin) {
		return (plugin.strobeBlock.get(player));
	}

	public static Block getRBlock(Player player, Strobe plugin) {
		return (plugin.rBlock.get(player));
	}

	public static void setData(Block b, byte d) {
		b.setData(d);
		
	}
	
	/**
	 * The int is a ColorID number, so anything outside 1 to 9 hands null to Wool.setColor.
	 */
	public static void setColor(int i, Wool w){
		w.setColor(ColorID.getColor(i));
	}

	public static Block get3DBlock0(Player player, Strobe plugin) {
		return (plugin.block3D0.get(player));
	}

	public static Block get3DBlock1(Player player, Strobe plugin) {
		return (plugin.block3D1.get(player));
	}
	
	public static Location getLocation(Block block){
		return block.getLocation();
	}

	public static Block getR3DBlock0(Player player, Strobe plugin) {
		return (plugin.r3DBlock0.get(player));
	}
	
	public static Block getR3DBlock1(Player player, Strobe plugin) {
		return (plugin.r3DBlock1.get(player));
	}

	public static byte getData(Wool wool) {
		return wool.getData();
	}
}
