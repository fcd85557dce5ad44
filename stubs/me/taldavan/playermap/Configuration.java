// Stand-in for the PlayerMap plug-in (the same maker's, not fetched): a YAML file under a plug-in's data folder.
package me.taldavan.playermap;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public class Configuration {

	private final File file;
	private final YamlConfiguration config = new YamlConfiguration();

	public Configuration(Plugin plugin, String path) {
		file = new File(plugin.getDataFolder(), path);
		if (file.exists()) {
			try {
				config.load(file);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public YamlConfiguration GetConfig() {
		return config;
	}

	public void SaveConfig() {
		try {
			config.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
