// Stand-in for the Landlord plug-in (not served here): one claimed chunk, an Ebean entity.
package com.jcdesimp.landlord.persistantData;

import java.util.Arrays;
import java.util.UUID;

import javax.persistence.Entity;
import javax.persistence.Id;

import org.bukkit.entity.Player;

@Entity
public class OwnedLand {

	@Id
	private int id;
	private int x;
	private int z;
	private String worldName;
	private String ownerName;
	/** The UUIDs of this land's friends, separated by spaces. */
	private String friends = "";

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getZ() {
		return z;
	}

	public void setZ(int z) {
		this.z = z;
	}

	public String getWorldName() {
		return worldName;
	}

	public void setWorldName(String worldName) {
		this.worldName = worldName;
	}

	/** The owner's UUID as a string. */
	public String getOwnerName() {
		return ownerName;
	}

	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}

	public String getFriends() {
		return friends;
	}

	public void setFriends(String friends) {
		this.friends = friends;
	}

	public UUID getOwnerUUID() {
		return UUID.fromString(ownerName);
	}

	public boolean isFriend(Player player) {
		return Arrays.asList(friends.split(" ")).contains(player.getUniqueId().toString());
	}
}
