// Stand-in for the Minecraft server's Bukkit API (not served here): a player and the state the plug-in reads.
package org.bukkit.entity;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Location;

public class Player {

	private final UUID uniqueId;
	private final Set<String> permissions;
	private Location location;
	private boolean flying;

	public Player(UUID uniqueId, Location location, Collection<String> permissions) {
		this.uniqueId = uniqueId;
		this.location = location;
		this.permissions = new HashSet<String>(permissions);
	}

	public Location getLocation() {
		return location;
	}

	public void setLocation(Location location) {
		this.location = location;
	}

	public UUID getUniqueId() {
		return uniqueId;
	}

	public boolean isFlying() {
		return flying;
	}

	public void setFlying(boolean flying) {
		this.flying = flying;
	}

	/**
	 * Only the permissions given at construction count, whereas Bukkit's check also honours
	 * operator status and permission defaults.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}
}
