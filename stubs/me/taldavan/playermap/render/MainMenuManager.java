// Stand-in for the PlayerMap plug-in (the same maker's, not fetched): the main menu, whose slots hold menus.
package me.taldavan.playermap.render;

import java.util.Map;
import java.util.TreeMap;

import me.taldavan.playermap.api.Menu;

public class MainMenuManager {

	private static final MainMenuManager instance = new MainMenuManager();

	private final Map<Integer, Menu<?>> menus = new TreeMap<Integer, Menu<?>>();

	public static MainMenuManager getInstance() {
		return instance;
	}

	public void add(int position, Menu<?> menu) throws Exception {
		Menu.addToSlot(menus, position, menu);
	}

	public Menu<?> getMenu(int position) {
		return menus.get(position);
	}
}
