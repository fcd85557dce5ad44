// Stand-in for the PlayerMap plug-in (the same maker's, not fetched): one player's state, the map shown now
// and the canvas it is drawn on.
package me.taldavan.playermap.player;

import me.taldavan.playermap.api.RenderMap;

import org.bukkit.entity.Player;
import org.bukkit.map.MapCanvas;

public class Players {

	private final Player player;
	private final MapCanvas canvas = new MapCanvas();
	private RenderMap map;

	public Players(Player player) {
		this.player = player;
	}

	public String getUUIDString() {
		return player.getUniqueId().toString();
	}

	public Player getPlayer() {
		return player;
	}

	public MapCanvas getCanvas() {
		return canvas;
	}

	public RenderMap getMap() {
		return map;
	}

	public void setMap(RenderMap map) {
		this.map = map;
	}
}
