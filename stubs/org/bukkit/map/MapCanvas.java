// Stand-in for the Minecraft server's Bukkit API (not served here): the 128x128 palette bytes of a map.
package org.bukkit.map;

public class MapCanvas {

	private final byte[][] pixels = new byte[128][128];

	public void setPixel(int x, int y, byte color) {
		pixels[x][y] = color;
	}

	public byte getPixel(int x, int y) {
		return pixels[x][y];
	}
}
