/*
 * Plugin entry point for four per-player lights: a single strobe block, a single rainbow block,
 * and two-corner strobe and rainbow regions. Commands either arm the block listener or toggle a
 * light. The listener stores the hit block and writes flags, and the turn-on methods schedule one
 * repeating task per light and player that rereads the shared maps on every run. onEnable must run
 * before any command or event, because every map is created there and dropped again in onDisable.
 */
package net.lanvilio.plugins;

import java.util.HashMap;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Per-player state is kept in parallel maps keyed by Player. The map, mapR, mapR3D and map3D flags
 * arm the listener for the next block hit. The hay flags are set true once a block or both corners
 * exist. The isOn flags are what running tasks check every run. The task maps hold the id of the
 * one task that each light of a player has, once it was first turned on.
 */
public class Strobe extends JavaPlugin {

	public Logger log = Logger.getLogger("Minecraft");
	/**
	 * isOn, isOnR, isOn3D and isOnR3D also serve as registration markers: onCommand treats a
	 * missing entry as no block set yet.
	 */
	public HashMap<Player, Boolean> isOn;
	public HashMap<Player, Boolean> hayStrobe;
	public HashMap<Player, Boolean> map;
	public HashMap<Player, Block> strobeBlock;
	public HashMap<Player, Boolean> isOnR;
	public HashMap<Player, Boolean> hayR;
	public HashMap<Player, Boolean> mapR;
	public HashMap<Player, Block> rBlock;
	public HashMap<Player, Boolean> mapR3D;
	public HashMap<Player, Block> r3DBlock0;
	public HashMap<Player, Block> r3DBlock1;
	public HashMap<Player, Boolean> hayR3D;
	public HashMap<Player, Boolean> isOnR3D;
	public HashMap<Player, Boolean> positionCheckR;
	public HashMap<Player, Boolean> map3D;
	public HashMap<Player, Block> block3D0;
	public HashMap<Player, Block> block3D1;
	public HashMap<Player, Boolean> hay3D;
	public HashMap<Player, Boolean> isOn3D;
	public HashMap<Player, Boolean> positionCheck;
	/**
	 * Entries are only ever added, on the first ON of each light, so a present key means a
	 * repeating task was already scheduled for that player.
	 */
	public HashMap<Player, Integer> task;
	public HashMap<Player, Integer> taskR;
	public HashMap<Player, Integer> task3D;
	public HashMap<Player, Integer> taskR3D;
	/**
	 * Repeat periods in ticks, loaded in onEnable from the keys strobeIntervalInTicks,
	 * strobe3DIntervalInTicks, rainbowIntervalInTicks and rainbow3DIntervalInTicks, in the same
	 * order as these fields.
	 */
	public int stri;
	public int str3di;
	public int rbi;
	public int rb3di;
	
	

	/**
	 * Drops every map reference, so all per-player selections and flags are lost; a later onEnable
	 * starts again from empty maps.
	 */
	public void onDisable() {
		isOn = null;
		hayStrobe = null;
		map = null;
		strobeBlock = null;
		isOnR = null;
		hayR = null;
		mapR = null;
		rBlock = null;
		mapR3D = null;
		r3DBlock0 = null;
		r3DBlock1 = null;
		hayR3D = null;
		isOnR3D = null;
		positionCheckR = null;
		map3D = null;
		block3D0 = null;
		block3D1 = null;
		hay3D = null;
		isOn3D = null;
		positionCheck = null;
		task = null;
		taskR = null;
		task3D = null;
		taskR3D = null;
		log.info("[Strobe] Disabled.");

	}

	/**
	 * The maps are built before the listener is registered, so no block event can arrive while a
	 * map is still null.
	 */
	public void onEnable() {
		log.info("[Strobe] Enabled.");
		PluginManager manager = this.getServer().getPluginManager();
		isOn = new HashMap<Player, Boolean>();
		hayStrobe = new HashMap<Player, Boolean>();
		map = new HashMap<Player, Boolean>();
		strobeBlock = new HashMap<Player, Block>();
		isOnR = new HashMap<Player, Boolean>();
		hayR = new HashMap<Player, Boolean>();
		mapR = new HashMap<Player, Boolean>();
		rBlock = new HashMap<Player, Block>();
		mapR3D = new HashMap<Player, Boolean>();
		r3DBlock0 = new HashMap<Player, Block>();
		r3DBlock1 = new HashMap<Player, Block>();
		hayR3D = new HashMap<Player, Boolean>();
		isOnR3D = new HashMap<Player, Boolean>();
		positionCheckR = new HashMap<Player, Boolean>();
		map3D = new HashMap<Player, Boolean>();
		block3D0 = new HashMap<Player, Block>();
		block3D1 = new HashMap<Player, Block>();
		hay3D = new HashMap<Player, Boolean>();
		isOn3D = new HashMap<Player, Boolean>();
		positionCheck = new HashMap<Player, Boolean>();
		task = new HashMap<Player, Integer>();
		taskR = new HashMap<Player, Integer>();
		task3D = new HashMap<Player, Integer>();
		taskR3D = new HashMap<Player, Integer>();
		
		// reloadConfig rereads the file so edits apply on each enable. Each getInt falls back to
		// its default only when the key is missing, e.g. with no strobeIntervalInTicks key the
		// strobe period is 15 ticks.
		reloadConfig();
		this.stri = getConfig().getInt("strobeIntervalInTicks", 15);
		this.rbi = getConfig().getInt("rainbowIntervalInTicks", 10);
		this.str3di = getConfig().getInt("strobe3DIntervalInTicks", 15);
		this.rb3di = getConfig().getInt("rainbow3DIntervalInTicks", 10);
		// Writes the loaded configuration back to the plugin's config file.
		saveConfig();

		manager.registerEvents(new StrobeBlockListener(this), this);
	}

	/**
	 * onCommand calls this only once isOn has an entry, which the listener writes in the same step
	 * as hayStrobe, so hayStrobe.get has a value to unbox.
	 */
	public void turnOn(Player player) {
		if (hayStrobe.get(player)) {
			this.isOn.put(player, true);
			BukkitScheduler sch = this.getServer().getScheduler();
			// The first run comes after 20 ticks, then one run every stri ticks. OFF only sets the
			// flag to false; the task reads that flag on every run, so ON again only sets it back.
			if (!this.task.containsKey(player)) {
				this.task.put(player, sch.scheduleSyncRepeatingTask(this, new StrobeLight(this, player), 20L, stri));
			}
			player.sendMessage(ChatColor.BLUE + "[Strobe] " + ChatColor.AQUA + "Strobe light " + ChatColor.GREEN
					+ "ON");
			return;
		}
		player.sendMessage(ChatColor.BLUE + "[Strobe] " + ChatColor.AQUA + "There is no Strobe Block!");
		return;

	}

	/**
	 * Only clears the flag. The task stays scheduled, its later runs change nothing, and the block
	 * keeps the type id from its last run.
	 */
	public void turnOff(Player player) {
		this.isOn.put(player, false);
		player.sendMessage(ChatColor.BLUE + "[Strobe] " + ChatColor.AQUA + "Strobe light " + ChatColor.RED + "OFF");
		return;
	}

	/**
	 * Works like turnOff, for the rainbow flag; the block keeps its last color.
	 */
	public void turnOffR(Player player) {
		this.isOnR.put(player, false);
		player.sendMessage(ChatColor.BLUE + "[Strobe] " + ChatColor.AQUA + "Rainbow light " + ChatColor.RED + "OFF");

	}

	/**
	 * Mirrors turnOn with the rainbow maps and RainbowLight, repeating every rbi ticks, which is
	 * 10 unless configured.
	 */
	public void turnOnR(Player player) {
		if (hayR.get(player)) {
			this.isOnR.put(player, true);
			BukkitScheduler sch = this.getServer().getScheduler();
			if (!this.taskR.containsKey(player)) {
				this.taskR.put(player, sch.scheduleSyncRepeatingTask(this, new RainbowLight(this, player), 20L, rbi));
			}
			player.sendMessage(ChatColor.BLUE + "[Strobe] " + ChatColor.AQUA + "Rainbow light " + ChatColor.GREEN
					+ "ON");
			return;
		}
		player.sendMessage(ChatColor.BLUE + "[Strobe] " + ChatColor.AQUA + "There is no Rainbow Block!");
	}

	/**
	 * Dispatches first on the label, strobe or rainbow, then on the arguments. No argument toggles
	 * the single-block light, set arms the next hit, 3d toggles the region light and 3d set arms a
	 * two-corner selection. Any other form ends in return false, which makes Bukkit show the
	 * command's usage text.
	 */
	public boolean onCommand(CommandSender sender, Command command, String commandLabel, String[] args) {

		// Only a player has blocks and lights, so any other sender gets a message.
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.BLUE + "[Strobe] " + ChatColor.AQUA + "Only a player can do that!");
			return true;
		}
		Player player = (Player) sender;
		// Without strobe.use the player gets only the refusal message, whatever the label or
		// arguments.
		if (player.hasPermission("strobe.use")) {
			if (commandLabel.equalsIgnoreCase("strobe")) {
				if (args.length == 0) {
					// The current flag picks the direction: false calls turnOn and true calls
					// turnOff.
					if (this.isOn.containsKey(player)) {
						if (!this.isOn.get(player)) {
							turnOn(player);
							return true;
						}
						turnOff(player);
						return true;
					}
					player.sendMessage(ChatColor.BLUE + "[Strobe] " + ChatColor.AQUA
							+ "Couldn't load user! Did you set location yet?");
					return true;

				} else if (args.length == 1) {
					// Only arms the listener; the block is recorded on the player's next block
					// damage event.
					if (args[0].equalsIgnoreCase("set")) {
						player.sendMessage(ChatColor.BLUE + "[Strobe] " + ChatColor.AQUA + "The next block you hit will be the Strobe Block.");
						map.put(player, true);
						return true;
					} else if (args[0].equalsIgnoreCase("3d")) {
						// isOn3D gets its entry on the first corner hit, so this branch can run
						// before the second corner exists, which turnOn3d then checks.
						if (this.isOn3D.containsKey(player)) {
							if (!this.isOn3D.get(player)) {
								turnOn3d(player);
								return true;
							}
							turnOff3d(player);
							return true;
						}
						player.sendMessage(ChatColor.BLUE + "[Strobe 3D] " + ChatColor.AQUA
								+ "Couldn't load user! Did you set location yet?");
						return true;
					}
				} else if (args.length == 2)
					if (args[0].equalsIgnoreCase("3d") && args[1].equalsIgnoreCase("set")) {
						player.sendMessage(ChatColor.BLUE + "[Strobe 3D] " + ChatColor.AQUA
								+ "The next block you hit will be position 1");
						// positionCheck set to true tells the listener that the next hit is the
						// first corner; map3D arms the strobe region mode.
						positionCheck.put(player, true);
						map3D.put(player, true);
						return true;
					}
			}
			// A strobe command with unmatched arguments also gets here, fails this test and falls
			// through to return false.
			if (commandLabel.equalsIgnoreCase("rainbow")) {
				if (args.length == 0) {
					if (this.isOnR.containsKey(player)) {
						if (!this.isOnR.get(player)) {
							turnOnR(player);
							return true;
						}
						turnOffR(player);
						return true;
					}
					player.sendMessage(ChatColor.BLUE + "[Strobe] " + ChatColor.AQUA
							+ "Couldn't load user! Did you set location yet?");
					return true;

				} else if (args.length == 1) {
					if (args[0].equalsIgnoreCase("set")) {
						player.sendMessage(ChatColor.BLUE + "[Strobe] " + ChatColor.AQUA
								+ "The next block you hit will be the Rainbow Block.");
						mapR.put(player, true);
						return true;
					} else if (args[0].equalsIgnoreCase("3d")) {
						if (this.isOnR3D.containsKey(player)) {
							if (!this.isOnR3D.get(player)) {
								turnOn3dr(player);
								return true;
							}
							turnOff3dr(player);
							return true;
						}
						player.sendMessage(ChatColor.BLUE + "[Strobe 3D] " + ChatColor.AQUA
								+ "Couldn't load user! Did you set location yet?");
						return true;
					}
				} else if (args.length == 2)
					if (args[0].equalsIgnoreCase("3d") && args[1].equalsIgnoreCase("set")) {
						player.sendMessage(ChatColor.BLUE + "[Strobe 3D] " + ChatColor.AQUA
								+ "The next block you hit will be position 1");
						// Sets the same pair of flags as strobe 3d set, but in the rainbow region
						// maps.
						positionCheckR.put(player, true);
						mapR3D.put(player, true);
						return true;
					}
			}
		} else {
			player.sendMessage(ChatColor.BLUE + "[Strobe 3D] " + ChatColor.AQUA + "You don't have permission to do that!");
			return true;
		}

		return false;
	}

	/**
	 * Clears the flag only; StrobeLight3D stays scheduled and skips its work until the flag is
	 * true again.
	 */
	private void turnOff3d(Player player) {
		this.isOn3D.put(player, false);
		player.sendMessage(ChatColor.BLUE + "[Strobe 3D] " + ChatColor.AQUA + "Strobe light " + ChatColor.RED + "OFF");


	}

	/**
	 * hay3D is written only on the second corner hit, so passing this check means both corners are
	 * stored. The task repeats every str3di ticks, which is 15 unless configured.
	 */
	private void turnOn3d(Player player) {
		// Only the first corner may be set yet, so the entry can still be missing
		if (Boolean.TRUE.equals(hay3D.get(player))) {
			this.isOn3D.put(player, true);
			BukkitScheduler sch = this.getServer().getScheduler();
			if (!this.task3D.containsKey(player)) {
				this.task3D.put(player, sch.scheduleSyncRepeatingTask(this, new StrobeLight3D(this, player), 20L, str3di));
			}
			player.sendMessage(ChatColor.BLUE + "[Strobe 3D] " + ChatColor.AQUA + "Strobe light " + ChatColor.GREEN
					+ "ON");
			return;
		}
		player.sendMessage(ChatColor.BLUE + "[Strobe 3D] " + ChatColor.AQUA
				+ "Failure! Did you designate two locations?");
		return;

	}

	/**
	 * Works like turnOff3d, for the rainbow region flag.
	 */
	private void turnOff3dr(Player player) {
		this.isOnR3D.put(player, false);
		player.sendMessage(ChatColor.BLUE + "[Strobe 3D] " + ChatColor.AQUA + "Rainbow light " + ChatColor.RED + "OFF");
	}

	/**
	 * Mirrors turnOn3d with the rainbow region maps and RainbowLight3D.
	 */
	private void turnOn3dr(Player player) {
		// Only the first corner may be set yet, so the entry can still be missing
		if (Boolean.TRUE.equals(hayR3D.get(player))) {
			this.isOnR3D.put(player, true);
			BukkitScheduler sch = this.getServer().getScheduler();
			// Runs every rb3di ticks after a 20-tick delay, with one task as in turnOn.
			if (!this.taskR3D.containsKey(player)) {
				this.taskR3D.put(player, sch.scheduleSyncRepeatingTask(this, new RainbowLight3D(this, player), 20L, rb3di));
			}
			player.sendMessage(ChatColor.BLUE + "[Strobe 3D] " + ChatColor.AQUA + "Rainbow light " + ChatColor.GREEN
					+ "ON");
			return;
		}
		player.sendMessage(ChatColor.BLUE + "[Strobe 3D] " + ChatColor.AQUA
				+ "Failure! Did you designate two locations?");
	}

}
