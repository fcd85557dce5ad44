// Stand-in for the Minecraft server's Bukkit API (not served here): the map item that a renderer draws on.
package org.bukkit.map;

public class MapView {
}
