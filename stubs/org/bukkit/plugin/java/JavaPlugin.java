// Stand-in for the Minecraft server's Bukkit API (not served here): a plug-in's main class. Like the server,
// getDatabase() opens an Ebean server over H2 for the plug-in's database classes and creates their tables.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

import com.avaje.ebean.EbeanServer;
import com.avaje.ebean.EbeanServerFactory;
import com.avaje.ebean.config.DataSourceConfig;
import com.avaje.ebean.config.ServerConfig;

public abstract class JavaPlugin implements Plugin {

	/** The stand-in server's plugins folder, set at its start; each plug-in's data folder is named after its class. */
	public static File pluginsFolder;

	private EbeanServer database;

	public abstract void onEnable();

	@Override
	public File getDataFolder() {
		return new File(pluginsFolder, getClass().getSimpleName());
	}

	public List<Class<?>> getDatabaseClasses() {
		return new ArrayList<Class<?>>();
	}

	public EbeanServer getDatabase() {
		if (database == null) {
			DataSourceConfig source = new DataSourceConfig();
			source.setDriver("org.h2.Driver");
			source.setUrl("jdbc:h2:mem:" + getClass().getSimpleName() + ";DB_CLOSE_DELAY=-1");
			source.setUsername("sa");
			source.setPassword("");
			ServerConfig config = new ServerConfig();
			config.setName(getClass().getSimpleName());
			config.setDataSourceConfig(source);
			config.setClasses(getDatabaseClasses());
			config.setDdlGenerate(true);
			config.setDdlRun(true);
			database = EbeanServerFactory.create(config);
		}
		return database;
	}
}
