package me.taldavan.landlordmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import me.taldavan.landlordmap.renderer.LandlordRenderer;
import me.taldavan.landlordmap.renderer.LandlordRenderer.Scale;
import me.taldavan.landlordmap.renderer.LandlordRendererManager;
import me.taldavan.playermap.api.CustomMapPallete;
import me.taldavan.playermap.player.Players;
import me.taldavan.playermap.render.MainMenuManager;

import org.bukkit.StandInServer;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Runs the plug-in in the stand-in server, as its start does, and reads the players' canvases. */
public class LandlordMapTest {

	private static final byte WHITE = CustomMapPallete.White.WHITE.getByte();
	private static final byte GRAY = CustomMapPallete.Gray.GRAY.getByte();
	private static final byte OWN = CustomMapPallete.Green.FUN_GREEN.getByte();
	private static final byte FRIEND = CustomMapPallete.Green.MALACHITE_LIGHT.getByte();
	private static final byte OTHER = CustomMapPallete.Red.BRIGHT_RED.getByte();
	/**
	 * The byte the tests expect at the player's own place on the map; StandInServer.show prints it
	 * as '@'.
	 */
	private static final byte MARKER = 8;

	/**
	 * As a class rule the folder exists before start() runs and serves every test, so the config
	 * written at enabling is still there for the first test.
	 */
	@ClassRule
	public static TemporaryFolder plugins = new TemporaryFolder();

	@BeforeClass
	public static void start() throws Exception {
		StandInServer.start(plugins.getRoot());
		// The same owner on chunk 1,1 also lists viewer as friend, so the tests show that the
		// viewer's own claim is coloured OWN rather than FRIEND.
		StandInServer.command("claim viewer 1 0 world");
		StandInServer.command("claim viewer 1 1 world viewer");
		StandInServer.command("claim other 0 1 world viewer");
		StandInServer.command("claim other -1 0 world");
		// Viewer stands on chunk 0,0 of world, which the tests expect grey, so this claim in
		// another world colours nothing there.
		StandInServer.command("claim viewer 0 0 nether");
	}

	private static Players open(String name, int storedScale) {
		StandInServer.command("join " + name + " 8 8 world landlordmap.use");
		Players players = StandInServer.getPlayers(name);
		// Stored before opening so the new renderer reads it; with 0 nothing is stored and the map
		// opens at scale 5.
		if (storedScale > 0) {
			LandlordRenderer.scale.put(players.getUUIDString(), storedScale);
		}
		// Slot 7 is the default Menu_Position that enabling writes to the config.
		StandInServer.command("open " + name + " 7");
		return players;
	}

	private static byte pixel(Players players, int x, int y) {
		return players.getCanvas().getPixel(x, y);
	}

	@Test
	public void enablingRegistersTheMenuAtTheConfiguredSlot() throws Exception {
		File config = new File(plugins.getRoot(), "PlayerMap/LandlordMap/config.yml");
		assertEquals("Menu_Position: 7", new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8).trim());
		assertSame(LandlordRendererManager.getInstance(), MainMenuManager.getInstance().getMenu(7));

		// Enabling again reads the rewritten file, so the same menu instance is registered a
		// second time at slot 9.
		Files.write(config.toPath(), "Menu_Position: 9\n".getBytes(StandardCharsets.UTF_8));
		new LandlordMap().onEnable();
		assertSame(LandlordRendererManager.getInstance(), MainMenuManager.getInstance().getMenu(9));

		// Slot 9 is taken now: the failure is printed and enabling completes.
		LandlordMap again = new LandlordMap();
		again.onEnable();
		// The newest instance becomes the one getInstance returns even though registering failed;
		// slot 9 stays taken for the rest of the class.
		assertSame(again, LandlordMap.getInstance());
	}

	@Test
	public void theMenuHoldsTheScalesAndOpensAtTheStoredScale() {
		LandlordRendererManager menu = LandlordRendererManager.getInstance();
		assertEquals("\u00a7aLandlord", menu.getName());
		assertEquals("landlordmap.use", menu.getPermission());
		for (Scale scale : Scale.values()) {
			// Scales fill menu slots from 1 in declaration order, and slot 12 stays empty.
			assertSame(scale, menu.getReference(scale.ordinal() + 1));
		}
		assertNull(menu.getReference(12));

		// The first time, scale 5: the 9x9 grid, whose centre cell starts at 58.
		Players newcomer = open("newcomer", 0);
		assertTrue(newcomer.getMap() instanceof LandlordRenderer);
		assertEquals(Integer.valueOf(5), LandlordRenderer.scale.get(newcomer.getUUIDString()));
		assertEquals(GRAY, pixel(newcomer, 58, 58));
		assertEquals(WHITE, pixel(newcomer, 57, 58));

		// A stored scale 1: the player's chunk alone, from 2 to 125.
		Players veteran = open("veteran", 1);
		assertEquals(GRAY, pixel(veteran, 2, 2));
		assertEquals(GRAY, pixel(veteran, 125, 125));
		assertEquals(WHITE, pixel(veteran, 1, 1));
		assertEquals(MARKER, pixel(veteran, 63, 64));
	}

	@Test
	public void cellsAreColouredByClaimInThePlayersWorld() {
		Players viewer = open("viewer", 0);
		// 9x9 cells of 12 pixels, 13 apart; the player's chunk starts at 58.
		assertEquals(OWN, pixel(viewer, 71, 58));
		assertEquals(OWN, pixel(viewer, 71, 71));
		// Chunk 0,1 belongs to other but lists viewer as friend, giving FRIEND; chunk -1,0 of the
		// same owner lists nobody, giving OTHER at 58 - 13 = 45.
		assertEquals(FRIEND, pixel(viewer, 58, 71));
		assertEquals(OTHER, pixel(viewer, 45, 58));
		assertEquals(GRAY, pixel(viewer, 58, 58));
		// Column 70 is the one-pixel gap between the centre cell (58 to 69) and the next, which
		// starts at 71.
		assertEquals(WHITE, pixel(viewer, 70, 58));
		assertEquals(MARKER, pixel(viewer, 63, 63));
		assertEquals(WHITE, pixel(viewer, 0, 0));
	}

	@Test
	public void clicksStepThroughTheZooms() {
		Players clicker = open("clicker", 1);
		assertEquals(MARKER, pixel(clicker, 63, 63));
		// At scale 1 the player's own chunk fills 2 to 125, so a pixel 37 to the right is still
		// grey.
		assertEquals(GRAY, pixel(clicker, 100, 63));
		// From 3x3 to 63x63, the chunk east of the player (another's claim) lies one stride right of the marker.
		int[] strides = {41, 25, 17, 13, 11, 9, 7, 5, 3, 2, 2};
		for (int stride : strides) {
			StandInServer.command("right clicker");
			assertEquals(MARKER, pixel(clicker, 63, 63));
			// At 9x9, for example, the east cell spans 71 to 82 and 63 + 13 = 76 falls inside it;
			// the last two strides are equal because the eleventh right click finds no higher
			// scale.
			assertEquals("stride " + stride, OTHER, pixel(clicker, 63 + stride, 63));
		}
		StandInServer.command("left clicker");
		// One left click returns to stride 3, so 66 lies in the east cell and 65 in the gap before
		// it.
		assertEquals(OTHER, pixel(clicker, 66, 63));
		assertEquals(WHITE, pixel(clicker, 65, 63));
		// The zoom picked by clicking is the one that the next map opens at.
		StandInServer.command("open clicker 7");
		assertEquals(OTHER, pixel(clicker, 66, 63));
		assertEquals(WHITE, pixel(clicker, 65, 63));
	}

	@Test
	public void enteringAnotherChunkRedrawsAroundIt() {
		Players walker = open("walker", 0);
		StandInServer.command("move walker 12 8");
		// Block 12 is still chunk 0 (12 >> 4 = 0), so no redraw happens and the centre stays grey.
		assertEquals(GRAY, pixel(walker, 58, 58));
		StandInServer.command("move walker 24 8");
		// Block 24 is chunk 1 (24 >> 4 = 1): viewer's claim is now under the walker and shows as
		// another's, and the old chunk 0,0 moves one cell west, to 45.
		assertEquals(OTHER, pixel(walker, 58, 58));
		assertEquals(GRAY, pixel(walker, 45, 58));
	}

	@Test
	public void sneakingGoesBackOnlyOnTheGround() {
		Players sneaker = open("sneaker", 0);
		StandInServer.command("open sneaker 7");
		// While flying, a sneak leaves the map in place.
		StandInServer.command("fly sneaker");
		StandInServer.command("sneak sneaker");
		assertTrue(sneaker.getMap() != null);
		// On the ground again, the first sneak returns to the map from the first open, since the
		// second open was given it as the one before.
		StandInServer.command("fly sneaker");
		StandInServer.command("sneak sneaker");
		assertTrue(sneaker.getMap() != null);
		// The first map had none before it, so a sneak now leaves no map.
		StandInServer.command("sneak sneaker");
		assertNull(sneaker.getMap());
	}
}
