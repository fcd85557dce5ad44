// Stand-in for the Minecraft server's Bukkit API (not served here): what the server calls to draw a map.
package org.bukkit.map;

import org.bukkit.entity.Player;

public abstract class MapRenderer {

	public abstract void render(MapView map, MapCanvas canvas, Player player);
}
