// Stand-in for the Minecraft server's Bukkit API (not served here): a loaded plug-in.
package org.bukkit.plugin;

import java.io.File;

public interface Plugin {

	File getDataFolder();
}
