// Stand-in for the Minecraft server's Bukkit API (not served here): only the members that the plug-in calls.
package org.bukkit;

import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

	private static final BukkitScheduler scheduler = new BukkitScheduler();

	private Bukkit() {
	}

	public static BukkitScheduler getScheduler() {
		return scheduler;
	}
}
