// Stand-in for the Landlord plug-in (not served here): it keeps its land claims in its database.
package com.jcdesimp.landlord;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

import com.jcdesimp.landlord.persistantData.OwnedLand;

public class Landlord extends JavaPlugin {

	private static Landlord instance;

	@Override
	public void onEnable() {
		instance = this;
	}

	public static Landlord getInstance() {
		return instance;
	}

	@Override
	public List<Class<?>> getDatabaseClasses() {
		List<Class<?>> classes = new ArrayList<Class<?>>();
		classes.add(OwnedLand.class);
		return classes;
	}
}
