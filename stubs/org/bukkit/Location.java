// Stand-in for the Minecraft server's Bukkit API (not served here): a block position in a world.
package org.bukkit;

public class Location {

	private final World world;
	private final int blockX;
	private final int blockZ;

	public Location(World world, int blockX, int blockZ) {
		this.world = world;
		this.blockX = blockX;
		this.blockZ = blockZ;
	}

	public Chunk getChunk() {
		return new Chunk(world, blockX >> 4, blockZ >> 4);
	}
}
