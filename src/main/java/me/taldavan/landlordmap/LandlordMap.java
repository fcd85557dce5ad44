/*
 * Plugin entry point that reads the Landlord menu slot from a YAML config, saving a default of 7
 * when "Menu_Position" is missing. It then registers the shared LandlordRendererManager in the
 * PlayerMap main menu at that slot.
 */
package me.taldavan.landlordmap;

import me.taldavan.landlordmap.renderer.LandlordRendererManager;
import me.taldavan.playermap.Configuration;
import me.taldavan.playermap.PlayerMap;
import me.taldavan.playermap.render.MainMenuManager;

import org.bukkit.plugin.java.JavaPlugin;

public class LandlordMap extends JavaPlugin{

	private static LandlordMap main;
	
	private int menuposition;

	private Configuration config;

	@Override
	public void onEnable(){
		// Set before anything else so getInstance returns this plugin during the rest of enabling.
		main = this;
		config = new Configuration(PlayerMap.getInstance(), "/LandlordMap/config.yml");
		if(config.GetConfig().isSet("Menu_Position")){
			menuposition = config.GetConfig().getInt("Menu_Position");
		}else{
			menuposition = 7;
			config.GetConfig().set("Menu_Position", menuposition);
			config.SaveConfig();
		}
		try {
			// A failing add is printed and not rethrown, so enabling still completes.
			MainMenuManager.getInstance().add(menuposition, LandlordRendererManager.getInstance());
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public static LandlordMap getInstance(){
		return main;
	}

}
