// The stand-in Bukkit server: it loads the plugin that plugin.yml names, enables it and runs typed
// lines with one world and one player. It is not the Minecraft server.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockDamageEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * Typed lines: /command [args], hit X Y Z, tick N, look X Y Z, op, deop, stop.
 */
public class Server {

	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final World world = new World();
	private final File directory;
	private final PrintStream out;
	private final Player player;

	public Server(File directory, PrintStream out) {
		this.directory = directory;
		this.out = out;
		this.player = new Player(out);
	}

	public PluginManager getPluginManager() {
		return this.pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return this.scheduler;
	}

	/**
	 * Enables the plugin, runs the lines until stop or the end of input, then disables it.
	 */
	public void run(BufferedReader in) throws Exception {
		Logger log = Logger.getLogger("Minecraft");
		for (Handler handler : log.getHandlers()) {
			log.removeHandler(handler);
		}
		log.setUseParentHandlers(false);
		log.addHandler(new Handler() {
			public void publish(LogRecord record) {
				Server.this.out.println(record.getMessage());
			}

			public void flush() {
			}

			public void close() {
			}
		});
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		@SuppressWarnings("unchecked")
		Map<String, Map<String, String>> commands = (Map<String, Map<String, String>>) description.get("commands");
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(this.directory, "plugins/" + description.get("name")));
		plugin.onEnable();
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			String[] words = line.trim().split("\\s+");
			Map<String, String> entry = words[0].startsWith("/") ? commands.get(words[0].substring(1).toLowerCase()) : null;
			if (entry != null) {
				String label = words[0].substring(1);
				Command command = new Command(entry.get("usage"));
				// Bukkit sends the usage to the sender line by line and skips an empty one; here
				// it is printed straight to the output.
				if (!plugin.onCommand(this.player, command, label, Arrays.copyOfRange(words, 1, words.length))) {
					this.out.println(command.getUsage().replace("<command>", label));
				}
			} else if (words[0].equals("hit") && words.length == 4) {
				this.pluginManager.callEvent(new BlockDamageEvent(this.player, blockAt(words)));
			} else if (words[0].equals("tick") && words.length == 2) {
				// The ticks run at once, where a Bukkit server runs about twenty per second.
				for (int i = Integer.parseInt(words[1]); i > 0; i--) {
					this.scheduler.tick();
				}
			} else if (words[0].equals("look") && words.length == 4) {
				Block block = blockAt(words);
				this.out.println(block.getType() + " " + block.getData());
			} else if (words[0].equals("op") || words[0].equals("deop")) {
				this.player.setOp(words[0].equals("op"));
			} else if (!words[0].isEmpty()) {
				this.out.println("Unknown command: " + line.trim());
			}
		}
		plugin.onDisable();
	}

	private Block blockAt(String[] words) {
		return this.world.getBlockAt(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
	}

	public static void main(String[] args) throws Exception {
		new Server(new File("."), System.out).run(new BufferedReader(new InputStreamReader(System.in)));
	}
}
