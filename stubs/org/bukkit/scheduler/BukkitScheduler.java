// Stand-in for the Bukkit API (the Minecraft server's): only what the Strobe plugin calls.
package org.bukkit.scheduler;

import java.util.ArrayList;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Runs each repeating task first after its delay, then every period, counted in ticks.
 */
public class BukkitScheduler {

	private final ArrayList<Runnable> tasks = new ArrayList<Runnable>();
	private final ArrayList<long[]> nextAndPeriod = new ArrayList<long[]>();
	private long tick;

	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		this.tasks.add(task);
		// A delay of 0 never comes due here, where Bukkit runs the task on the next tick.
		this.nextAndPeriod.add(new long[] { this.tick + delay, period });
		return this.tasks.size();
	}

	/**
	 * Advances one tick and runs the tasks that are due.
	 */
	public void tick() {
		this.tick++;
		for (int i = 0; i < this.tasks.size(); i++) {
			long[] time = this.nextAndPeriod.get(i);
			if (time[0] == this.tick) {
				time[0] += time[1];
				this.tasks.get(i).run();
			}
		}
	}
}
