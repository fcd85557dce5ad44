// Stand-in for the Minecraft server (not served here) and PlayerMap's part in it: it enables PlayerMap, Landlord
// and the plug-in that plugin.yml names, then reads commands from standard input, one a line. After each one it
// advances one tick: due tasks run, then each player's open map renders onto that player's canvas.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.map.MapCanvas;
import org.bukkit.map.MapView;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

import com.jcdesimp.landlord.Landlord;
import com.jcdesimp.landlord.persistantData.OwnedLand;

import me.taldavan.playermap.PlayerMap;
import me.taldavan.playermap.api.CustomMapPallete;
import me.taldavan.playermap.api.Menu;
import me.taldavan.playermap.api.RenderMap;
import me.taldavan.playermap.player.Players;
import me.taldavan.playermap.render.MainMenuManager;

public class StandInServer {

	private static final String USAGE = "usage: claim OWNER CHUNKX CHUNKZ WORLD [FRIEND...] | join NAME BLOCKX BLOCKZ WORLD"
			+ " [PERMISSION...] | open NAME SLOT | left NAME | right NAME | move NAME BLOCKX BLOCKZ | fly NAME | sneak NAME"
			+ " | show NAME";

	private static final Map<String, Players> players = new HashMap<String, Players>();
	private static final MapView view = new MapView();

	/** Starts with the plugins folder given, or target/plugins, and reads commands until standard input ends. */
	public static void main(String[] args) throws Exception {
		start(new File(args.length > 0 ? args[0] : "target/plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			command(line);
		}
	}

	public static void start(File pluginsFolder) throws Exception {
		JavaPlugin.pluginsFolder = pluginsFolder;
		new PlayerMap().onEnable();
		new Landlord().onEnable();
		// Unlike a real server, which loads plug-in jars from the plugins folder, this reads
		// plugin.yml from the classpath and constructs its main class directly, calling only
		// onEnable.
		Map<String, Object> description = new Yaml().load(StandInServer.class.getResourceAsStream("/plugin.yml"));
		Class<?> main = Class.forName((String) description.get("main"));
		((JavaPlugin) main.getDeclaredConstructor().newInstance()).onEnable();
	}

	/** Runs one command line, then advances one tick. */
	public static void command(String line) {
		String[] word = line.trim().split("\\s+");
		try {
			run(word);
		} catch (RuntimeException e) {
			System.out.println(USAGE);
		}
		// Time passes only here, one tick for each command line, unlike a real server's own clock;
		// a task given delay 1 while a command runs is therefore run before that same command's
		// render.
		Bukkit.getScheduler().tick();
		for (Players each : players.values()) {
			if (each.getMap() != null) {
				// Every open map is offered a render after every command, whether or not the
				// player holds it.
				each.getMap().render(view, each.getCanvas(), each.getPlayer());
			}
		}
	}

	public static Players getPlayers(String name) {
		return players.get(name);
	}

	/** A name always gets the same UUID, so claims and players agree. */
	private static UUID uuid(String name) {
		return UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
	}

	private static void run(String[] word) {
		if (word[0].equals("claim")) {
			OwnedLand land = new OwnedLand();
			land.setOwnerName(uuid(word[1]).toString());
			land.setX(Integer.parseInt(word[2]));
			land.setZ(Integer.parseInt(word[3]));
			land.setWorldName(word[4]);
			StringBuilder friends = new StringBuilder();
			for (String friend : Arrays.copyOfRange(word, 5, word.length)) {
				friends.append(uuid(friend)).append(' ');
			}
			land.setFriends(friends.toString().trim());
			Landlord.getInstance().getDatabase().save(land);
			return;
		}
		if (word[0].equals("join")) {
			Location location = new Location(new World(word[4]), Integer.parseInt(word[2]), Integer.parseInt(word[3]));
			Player player = new Player(uuid(word[1]), location, Arrays.asList(word).subList(5, word.length));
			players.put(word[1], new Players(player));
			return;
		}
		Players each = players.get(word[1]);
		if (each == null) {
			throw new IllegalArgumentException("No player " + word[1]);
		}
		Player player = each.getPlayer();
		RenderMap map = each.getMap();
		switch (word[0]) {
			case "open":
				Menu<?> menu = MainMenuManager.getInstance().getMenu(Integer.parseInt(word[2]));
				if (menu == null) {
					System.out.println("Slot " + word[2] + " of the main menu is empty");
				} else if (!player.hasPermission(menu.getPermission())) {
					System.out.println(word[1] + " lacks the permission " + menu.getPermission());
				} else {
					each.setMap(menu.getNewRenderMap(each, map));
					System.out.println(menu.getName());
				}
				return;
			case "move":
				Chunk from = player.getLocation().getChunk();
				player.setLocation(new Location(from.getWorld(), Integer.parseInt(word[2]), Integer.parseInt(word[3])));
				Chunk to = player.getLocation().getChunk();
				if (map != null && (from.getX() != to.getX() || from.getZ() != to.getZ())) {
					map.onChunkMove();
				}
				return;
			case "fly":
				player.setFlying(!player.isFlying());
				return;
			case "left":
			case "right":
			case "sneak":
			case "show":
				if (map == null) {
					System.out.println(word[1] + " has no map open");
				} else if (word[0].equals("left")) {
					map.onLeftClick();
				} else if (word[0].equals("right")) {
					map.onRightClick();
				} else if (word[0].equals("sneak")) {
					map.onSneak();
				} else {
					show(each.getCanvas());
				}
				return;
			default:
				throw new IllegalArgumentException(word[0]);
		}
	}

	/** Prints the canvas, one character a pixel: ' ' white, '.' grey, 'O' own, 'F' friend's, 'X' another's, '@' the marker. */
	private static void show(MapCanvas canvas) {
		Map<Byte, Character> characters = new HashMap<Byte, Character>();
		characters.put(CustomMapPallete.White.WHITE.getByte(), ' ');
		characters.put(CustomMapPallete.Gray.GRAY.getByte(), '.');
		characters.put(CustomMapPallete.Green.FUN_GREEN.getByte(), 'O');
		characters.put(CustomMapPallete.Green.MALACHITE_LIGHT.getByte(), 'F');
		characters.put(CustomMapPallete.Red.BRIGHT_RED.getByte(), 'X');
		characters.put((byte) 8, '@');
		for (int y = 0; y < 128; y++) {
			StringBuilder row = new StringBuilder();
			for (int x = 0; x < 128; x++) {
				Character character = characters.get(canvas.getPixel(x, y));
				row.append(character == null ? '?' : character);
			}
			System.out.println(row);
		}
	}
}
