// Stand-in for the PlayerMap plug-in (the same maker's, not fetched): the map plug-in that LandlordMap adds a menu to.
package me.taldavan.playermap;

import org.bukkit.plugin.java.JavaPlugin;

public class PlayerMap extends JavaPlugin {

	private static PlayerMap instance;

	@Override
	public void onEnable() {
		instance = this;
	}

	public static PlayerMap getInstance() {
		return instance;
	}
}
