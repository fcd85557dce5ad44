/*
 * Menu that lists every Scale value at numbered positions from 1, in declaration order, and
 * answers getNewRenderMap with a LandlordRenderer built from the players and the previous render
 * map.
 */
package me.taldavan.landlordmap.renderer;

import me.taldavan.landlordmap.renderer.LandlordRenderer.Scale;
import me.taldavan.playermap.api.Menu;
import me.taldavan.playermap.api.RenderMap;
import me.taldavan.playermap.player.Players;

import org.bukkit.ChatColor;

public class LandlordRendererManager extends Menu<Scale>{

	/**
	 * Eager singleton built when the class loads; LandlordMap.onEnable fetches it through
	 * getInstance.
	 */
	private static LandlordRendererManager manager = new LandlordRendererManager(ChatColor.GREEN + "Landlord");

	public LandlordRendererManager(String name){
		super(name);
		
		int position = 1;
		// An exception from add ends the loop, so the scales after it are left out.
		try{
			for(Scale scale : Scale.values()){
				add(position, scale);
				position++;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public String getPermission(){
		return "landlordmap.use";
	}

	public static LandlordRendererManager getInstance(){
		return manager;
	}

	@Override
	public RenderMap getNewRenderMap(Players players, RenderMap old) {
		return new LandlordRenderer(players, old);
	}

}
