// Stand-in for the Minecraft server's Bukkit API (not served here): tasks run on the main thread after a number
// of ticks; the stand-in server advances the ticks.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

	private final Map<Runnable, Long> tasks = new LinkedHashMap<Runnable, Long>();
	private long tick;

	public void scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		tasks.put(task, tick + delay);
	}

	/** Advances one tick and runs the tasks that are due by then. */
	public void tick() {
		tick++;
		for (Map.Entry<Runnable, Long> task : new ArrayList<Map.Entry<Runnable, Long>>(tasks.entrySet())) {
			if (task.getValue() <= tick) {
				tasks.remove(task.getKey());
				task.getKey().run();
			}
		}
	}
}
