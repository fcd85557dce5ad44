/*
 * Draws a land-claim map: the canvas is cleared to white, then a square grid of chunks centred on
 * the holder's current chunk is painted. Each cell is grey when unclaimed, dark green when the
 * viewing player owns it, light green when the viewer is a friend of the owner, and red otherwise.
 * The grid size comes from a per-player scale index kept in the static scale map, which
 * customRender turns into a Scale constant through LandlordRendererManager before dispatching to
 * one of eleven zoom methods. Clicks step that index and redraw, a chunk change schedules a
 * redraw, and sneaking while not flying calls back().
 */
package me.taldavan.landlordmap.renderer;

import com.jcdesimp.landlord.Landlord;
import com.jcdesimp.landlord.persistantData.OwnedLand;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.taldavan.landlordmap.LandlordMap;
import me.taldavan.playermap.api.CustomMapPallete;
import me.taldavan.playermap.api.RenderMap;
import me.taldavan.playermap.player.Players;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.entity.Player;
import org.bukkit.map.MapCanvas;
import org.bukkit.map.MapView;

/**
 * Subclass of RenderMap that supplies the drawing in customRender and reacts to the input
 * callbacks the base type declares; the constructor hands the player and the previous renderer
 * straight to the superclass.
 */
public class LandlordRenderer extends RenderMap{

	/**
	 * Zoom index for this renderer instance: seeded from the scale map in the constructor, moved
	 * by the click handlers, and turned into a Scale constant by LandlordRendererManager on every
	 * draw.
	 */
	private int current;

	/**
	 * Per-player zoom index keyed by UUID string; static, so it is shared by every
	 * LandlordRenderer and outlives any one of them, which is how a new renderer reopens at the
	 * zoom last chosen. Entries are only ever put in this class, never removed.
	 */
	public static Map<String, Integer> scale = new HashMap<String, Integer>();

	public LandlordRenderer(final Players player, RenderMap old){
		super(player, old);
		// move is an inherited field and is set before the stored scale is read.
		move = true;
		// Reads or creates the player's stored index, so the first renderer for a player starts at
		// 5 and writes that default into the map.
		current = getScale(player);
	}

	/**
	 * Redraws the full canvas on each call rather than patching changed cells.
	 */
	protected void customRender(MapView view, MapCanvas canvas, Player player){
		// The white fill is what leaves the one-pixel gaps between grid cells and the border
		// outside the grid white; an index that matches no case leaves a blank white map.
		setAll(canvas, CustomMapPallete.White.WHITE.getByte());
		// A null reference for current would throw NullPointerException at the switch.
		switch(LandlordRendererManager.getInstance().getReference(current)){
			// Each case centres the grid on the chunk holding getPlayer(), while ownership colours
			// are judged against the player passed into this render call; ZOOMA to ZOOMK run from
			// 1 to 63 chunks across.
			case ZOOMA:{
				zoom1(canvas, getPlayer().getLocation().getChunk(), player);
				break;
			}
			case ZOOMB:{
				zoom3(canvas, getPlayer().getLocation().getChunk(), player);
				break;
			}
			case ZOOMC:{
				zoom5(canvas, getPlayer().getLocation().getChunk(), player);
				break;
			}
			case ZOOMD:{
				zoom7(canvas, getPlayer().getLocation().getChunk(), player);
				break;
			}
			case ZOOME:{
				zoom9(canvas, getPlayer().getLocation().getChunk(), player);
				break;
			}
			case ZOOMF:{
				zoom11(canvas, getPlayer().getLocation().getChunk(), player);
				break;
			}
			case ZOOMG:{
				zoom13(canvas, getPlayer().getLocation().getChunk(), player);
				break;
			}
			case ZOOMH:{
				zoom17(canvas, getPlayer().getLocation().getChunk(), player);
				break;
			}
			case ZOOMI:{
				zoom25(canvas, getPlayer().getLocation().getChunk(), player);
				break;
			}
			case ZOOMJ:{
				zoom41(canvas, getPlayer().getLocation().getChunk(), player);
				break;
			}
			case ZOOMK:{
				zoom63(canvas, getPlayer().getLocation().getChunk(), player);
				break;
			}
			default:{
				break;
			}
		}

	}

	/**
	 * Draws only the holder's own chunk as one 124 by 124 block covering canvas pixels 2 to 125 on
	 * both axes, coloured by claim state like a single cell of the larger grids.
	 */
	public void zoom1(MapCanvas canvas, Chunk chunk, Player player){
		int column = 2;
		int row = 2;

		// Lower and upper bounds are the same value on each axis, so the query returns only claims
		// on exactly this chunk in this world.
		List<OwnedLand> nearbyLand = Landlord.getInstance().getDatabase().find(OwnedLand.class).where().ge("x", chunk.getX()).le("x", chunk.getX()).ge("z", chunk.getZ()).le("z", chunk.getZ()).eq("worldName", chunk.getWorld().getName()).findList();
		// Matches the fetched list again in memory on the same chunk and world; the result decides
		// the colour below.
		List<OwnedLand> filteredList = Landlord.getInstance().getDatabase().filter(OwnedLand.class).eq("x", chunk.getX()).eq("z", chunk.getZ()).eq("worldName", chunk.getWorld().getName()).filter(nearbyLand);
		// An empty list means no claim on this chunk, drawn grey.
		if(filteredList.isEmpty()){
			for(int px = 0; px < 124; px++){
				for(int py = 0; py < 124; py++){
                    canvas.setPixel(column + px, row + py, CustomMapPallete.Gray.GRAY.getByte());
				}
			}
		}else{
			// If several claims match one chunk, the first in list order decides the colour.
			OwnedLand ol = filteredList.get(0);
			// The owner test comes first, so an owner who is also listed as a friend still sees
			// dark green; isFriend is asked only for land owned by someone else.
			if(ol.getOwnerUUID().equals(player.getUniqueId())){
				for(int px = 0; px < 124; px++){
					for(int py = 0; py < 124; py++){
						canvas.setPixel(column + px, row + py, CustomMapPallete.Green.FUN_GREEN.getByte());
					}
				}
			}else{
				if(ol.isFriend(player)){
					for(int px = 0; px < 124; px++){
						for(int py = 0; py < 124; py++){
							canvas.setPixel(column + px, row + py, CustomMapPallete.Green.MALACHITE_LIGHT.getByte());
						}
					}
				}else{
					for(int px = 0; px < 124; px++){
						for(int py = 0; py < 124; py++){
							canvas.setPixel(column + px, row + py, CustomMapPallete.Red.BRIGHT_RED.getByte());
						}
					}
				}
			}
		}
		
		// Marks the player's position in the middle of the map
		for(int px = 61; px <= 62; px++){
			// Origin 2 plus offsets 61 and 62 gives pixels 63 and 64, the same two-by-two spot the
			// grid levels mark, drawn after the fill so it overwrites it.
			for(int py = 61; py <= 62; py++){
				canvas.setPixel(column + px, row + py, (byte) 8);
			}
		}
	}

	/**
	 * Draws a 3 by 3 grid of chunks around the holder's chunk, each 40 pixels square with a
	 * one-pixel white gap. The steps are one query for the whole window, a loop over grid
	 * positions 1 to gridSize on each axis, an in-memory filter per cell, a fill in one of four
	 * colours, and a marker on the centre cell.
	 */
	public void zoom3(MapCanvas canvas, Chunk chunk, Player player){
		int gridSize = 3;
		int cellSize = 40;
		// cellOffset places the first cell: 40*1 - 37 + 0 = 3, so cells cover pixels 3-42, 44-83
		// and 85-124.
		int cellOffset = 37;
		int center = 2;
		int radius = 1;

		int pchunkx = chunk.getX();
		int pchunkz = chunk.getZ();

		// One database round trip for the whole radius-1 window in this world; the per-cell loop
		// then reads only from this list instead of querying nine times.
		List<OwnedLand> nearbyLand	= Landlord.getInstance().getDatabase().find(OwnedLand.class).where().ge("x", chunk.getX() - radius).le("x", chunk.getX() + radius).ge("z", chunk.getZ() - radius).le("z", chunk.getZ() + radius).eq("worldName", chunk.getWorld().getName()).findList();
		
		for(int x = 1; x <= gridSize; x++){
			// A cell starts at cellSize*x - cellOffset + (x-1); the (x-1) term adds one gap pixel
			// per preceding cell. For x=2: 80 - 37 + 1 = 44.
			int column = (cellSize * x) - cellOffset + (x-1);
			// Grid position center maps to the holder's chunk; x=1 is one chunk toward negative X
			// and x=3 one toward positive X.
			int chunkx = pchunkx + (x-center);
			for(int z = 1; z <= gridSize; z++){
				// Rows follow chunk Z, and canvas y grows downward, so chunks with higher Z are
				// drawn lower on the map.
				int row = (cellSize * z) - cellOffset + (z-1);
				int chunkz = pchunkz + (z-center);
				
				// Narrows the already fetched nearbyLand list to this cell's chunk and world
				// without a new query.
				List<OwnedLand> filteredList = Landlord.getInstance().getDatabase().filter(OwnedLand.class).eq("x", chunkx).eq("z", chunkz).eq("worldName", chunk.getWorld().getName()).filter(nearbyLand);
				if(filteredList.isEmpty()){
					for(int px = 0; px < cellSize; px++){
						for(int py = 0; py < cellSize; py++){
	                        canvas.setPixel(column + px, row + py, CustomMapPallete.Gray.GRAY.getByte());
						}
					}
				}else{
					OwnedLand ol = filteredList.get(0);
					
					if(ol.getOwnerUUID().equals(player.getUniqueId())){
						for(int px = 0; px < cellSize; px++){
							for(int py = 0; py < cellSize; py++){
                                canvas.setPixel(column + px, row + py, CustomMapPallete.Green.FUN_GREEN.getByte());
							}
						}
					}
					
					else{
						if(ol.isFriend(player)){
							for(int px = 0; px < cellSize; px++){
								for(int py = 0; py < cellSize; py++){
									canvas.setPixel(column + px, row + py, CustomMapPallete.Green.MALACHITE_LIGHT.getByte());
								}
							}
						}
						
						else{
							for(int px = 0; px < cellSize; px++){
								for(int py = 0; py < cellSize; py++){
									canvas.setPixel(column + px, row + py, CustomMapPallete.Red.BRIGHT_RED.getByte());
								}
							}
						}
					}
				}

				// Only the centre cell gets the marker, after its fill so it stays visible; 44 +
				// 19 = 63, the same pixels 63-64 as zoom1.
				if (x == center && z == center){
					for (int px = 19; px <= 20; px++) {
						for (int py = 19; py <= 20; py++) {
							canvas.setPixel(column + px, row + py, (byte) 8);
						}
					}
				}
			}
		}
	}
	
	/**
	 * Same steps as zoom3 with a 5 by 5 grid of 24-pixel cells over a radius-2 window. Trace: x=1
	 * starts at 24 - 22 + 0 = 2, x=3 at 72 - 22 + 2 = 52, x=5 at 120 - 22 + 4 = 102, so the last
	 * cell ends at 125.
	 */
	public void zoom5(MapCanvas canvas, Chunk chunk, Player player){
		int gridSize = 5;
		int cellSize = 24;
		int cellOffset = 22;
		int center = 3;
		int radius = 2;

		int pchunkx = chunk.getX();
		int pchunkz = chunk.getZ();

		List<OwnedLand> nearbyLand	= Landlord.getInstance().getDatabase().find(OwnedLand.class).where().ge("x", chunk.getX() - radius).le("x", chunk.getX() + radius).ge("z", chunk.getZ() - radius).le("z", chunk.getZ() + radius).eq("worldName", chunk.getWorld().getName()).findList();
		
		for(int x = 1; x <= gridSize; x++){
			int column = (cellSize * x) - cellOffset + (x-1);
			int chunkx = pchunkx + (x-center);
			for(int z = 1; z <= gridSize; z++){
				int row = (cellSize * z) - cellOffset + (z-1);
				int chunkz = pchunkz + (z-center);
				
				List<OwnedLand> filteredList = Landlord.getInstance().getDatabase().filter(OwnedLand.class).eq("x", chunkx).eq("z", chunkz).eq("worldName", chunk.getWorld().getName()).filter(nearbyLand);
				if(filteredList.isEmpty()){
					for(int px = 0; px < cellSize; px++){
						for(int py = 0; py < cellSize; py++){
	                        canvas.setPixel(column + px, row + py, CustomMapPallete.Gray.GRAY.getByte());
						}
					}
				}else{
					OwnedLand ol = filteredList.get(0);
					
					if(ol.getOwnerUUID().equals(player.getUniqueId())){
						for(int px = 0; px < cellSize; px++){
							for(int py = 0; py < cellSize; py++){
                                canvas.setPixel(column + px, row + py, CustomMapPallete.Green.FUN_GREEN.getByte());
							}
						}
					}
					
					else{
						if(ol.isFriend(player)){
							for(int px = 0; px < cellSize; px++){
								for(int py = 0; py < cellSize; py++){
									canvas.setPixel(column + px, row + py, CustomMapPallete.Green.MALACHITE_LIGHT.getByte());
								}
							}
						}
						
						else{
							for(int px = 0; px < cellSize; px++){
								for(int py = 0; py < cellSize; py++){
									canvas.setPixel(column + px, row + py, CustomMapPallete.Red.BRIGHT_RED.getByte());
								}
							}
						}
					}
				}
				
				if (x == center && z == center){
					// 52 + 11 = 63, keeping the centre marker at pixels 63-64.
					for (int px = 11; px <= 12; px++) {
						for (int py = 11; py <= 12; py++) {
							canvas.setPixel(column + px, row + py, (byte) 8);
						}
					}
				}
			}
		}
	}
	
	/**
	 * 7 by 7 grid of 16-pixel cells over a radius-3 window; the first cell starts at 16 - 11 + 0 =
	 * 5 and the last at 112 - 11 + 6 = 107, ending at 122.
	 */
	public void zoom7(MapCanvas canvas, Chunk chunk, Player player){
		int gridSize = 7;
		int cellSize = 16;
		int cellOffset = 11;
		int center = 4;
		int radius = 3;

		int pchunkx = chunk.getX();
		int pchunkz = chunk.getZ();

        List<OwnedLand> nearbyLand	= Landlord.getInstance().getDatabase().find(OwnedLand.class).where().ge("x", chunk.getX() - radius).le("x", chunk.getX() + radius).ge("z", chunk.getZ() - radius).le("z", chunk.getZ() + radius).eq("worldName", chunk.getWorld().getName()).findList();
		
		for(int x = 1; x <= gridSize; x++){
			int column = (cellSize * x) - cellOffset + (x-1);
			int chunkx = pchunkx + (x-center);
			for(int z = 1; z <= gridSize; z++){
				int row = (cellSize * z) - cellOffset + (z-1);
				int chunkz = pchunkz + (z-center);
				
				List<OwnedLand> filteredList = Landlord.getInstance().getDatabase().filter(OwnedLand.class).eq("x", chunkx).eq("z", chunkz).eq("worldName", chunk.getWorld().getName()).filter(nearbyLand);
				if(filteredList.isEmpty()){
					for(int px = 0; px < cellSize; px++){
						for(int py = 0; py < cellSize; py++){
	                        canvas.setPixel(column + px, row + py, CustomMapPallete.Gray.GRAY.getByte());
						}
					}
				}else{
					OwnedLand ol = filteredList.get(0);
					
					if(ol.getOwnerUUID().equals(player.getUniqueId())){
						for(int px = 0; px < cellSize; px++){
							for(int py = 0; py < cellSize; py++){
                                canvas.setPixel(column + px, row + py, CustomMapPallete.Green.FUN_GREEN.getByte());
							}
						}
					}
					
					else{
						if(ol.isFriend(player)){
							for(int px = 0; px < cellSize; px++){
								for(int py = 0; py < cellSize; py++){
									canvas.setPixel(column + px, row + py, CustomMapPallete.Green.MALACHITE_LIGHT.getByte());
								}
							}
						}
						
						else{
							for(int px = 0; px < cellSize; px++){
								for(int py = 0; py < cellSize; py++){
									canvas.setPixel(column + px, row + py, CustomMapPallete.Red.BRIGHT_RED.getByte());
								}
							}
						}
					}
				}
				
				if (x == center && z == center){
					// The centre cell x=4 starts at 64 - 11 + 3 = 56, and 56 + 7 = 63.
					for (int px = 7; px <= 8; px++) {
						for (int py = 7; py <= 8; py++) {
							canvas.setPixel(column + px, row + py, (byte) 8);
						}
					}
				}
			}
		}
	}
	
	/**
	 * 9 by 9 grid of 12-pixel cells, radius 4; the first cell starts at 12 - 6 = 6, the last at
	 * 108 - 6 + 8 = 110 ending at 121, and the centre cell at 60 - 6 + 4 = 58 with its marker at
	 * 58 + 5 = 63.
	 */
	public void zoom9(MapCanvas canvas, Chunk chunk, Player player){
		int gridSize = 9;
		int cellSize = 12;
		int cellOffset = 6;
		int center = 5;
		int radius = 4;

		int pchunkx = chunk.getX();
		int pchunkz = chunk.getZ();

		List<OwnedLand> nearbyLand	= Landlord.getInstance().getDatabase().find(OwnedLand.class).where().ge("x", chunk.getX() - radius).le("x", chunk.getX() + radius).ge("z", chunk.getZ() - radius).le("z", chunk.getZ() + radius).eq("worldName", chunk.getWorld().getName()).findList();
		
		for(int x = 1; x <= gridSize; x++){
			int column = (cellSize * x) - cellOffset + (x-1);
			int chunkx = pchunkx + (x-center);
			for(int z = 1; z <= gridSize; z++){
				int row = (cellSize * z) - cellOffset + (z-1);
				int chunkz = pchunkz + (z-center);
				
				List<OwnedLand> filteredList = Landlord.getInstance().getDatabase().filter(OwnedLand.class).eq("x", chunkx).eq("z", chunkz).eq("worldName", chunk.getWorld().getName()).filter(nearbyLand);
				if(filteredList.isEmpty()){
					for(int px = 0; px < cellSize; px++){
						for(int py = 0; py < cellSize; py++){
	                        canvas.setPixel(column + px, row + py, CustomMapPallete.Gray.GRAY.getByte());
						}
					}
				}else{
					OwnedLand ol = filteredList.get(0);
					
					if(ol.getOwnerUUID().equals(player.getUniqueId())){
						for(int px = 0; px < cellSize; px++){
							for(int py = 0; py < cellSize; py++){
                                canvas.setPixel(column + px, row + py, CustomMapPallete.Green.FUN_GREEN.getByte());
							}
						}
					}
					
					else{
						if(ol.isFriend(player)){
							for(int px = 0; px < cellSize; px++){
								for(int py = 0; py < cellSize; py++){
									canvas.setPixel(column + px, row + py, CustomMapPallete.Green.MALACHITE_LIGHT.getByte());
								}
							}
						}
						
						else{
							for(int px = 0; px < cellSize; px++){
								for(int py = 0; py < cellSize; py++){
									canvas.setPixel(column + px, row + py, CustomMapPallete.Red.BRIGHT_RED.getByte());
								}
							}
						}
					}
				}
				
				if (x == center && z == center){
					for (int px = 5; px <= 6; px++) {
						for (int py = 5; py <= 6; py++) {
							canvas.setPixel(column + px, row + py, (byte) 8);
						}
					}
				}
			}
		}
	}
	
	/**
	 * 11 by 11 grid of 10-pixel cells, radius 5; the first cell starts at 10 - 6 = 4, the last at
	 * 110 - 6 + 10 = 114 ending at 123, and the centre cell x=6 at 59 with its marker at 59 + 4 =
	 * 63.
	 */
	public void zoom11(MapCanvas canvas, Chunk chunk, Player player){
		int gridSize = 11;
		int cellSize = 10;
		int cellOffset = 6;
		int center = 6;
		int radius = 5;

		int pchunkx = chunk.getX();
		int pchunkz = chunk.getZ();

		List<OwnedLand> nearbyLand	= Landlord.getInstance().getDatabase().find(OwnedLand.class).where().ge("x", chunk.getX() - radius).le("x", chunk.getX() + radius).ge("z", chunk.getZ() - radius).le("z", chunk.getZ() + radius).eq("worldName", chunk.getWorld().getName()).findList();
		
		for(int x = 1; x <= gridSize; x++){
			int column = (cellSize * x) - cellOffset + (x-1);
			int chunkx = pchunkx + (x-center);
			for(int z = 1; z <= gridSize; z++){
				int row = (cellSize * z) - cellOffset + (z-1);
				int chunkz = pchunkz + (z-center);
				
				List<OwnedLand> filteredList = Landlord.getInstance().getDatabase().filter(OwnedLand.class).eq("x", chunkx).eq("z", chunkz).eq("worldName", chunk.getWorld().getName()).filter(nearbyLand);
				if(filteredList.isEmpty()){
					for(int px = 0; px < cellSize; px++){
						for(int py = 0; py < cellSize; py++){
	                        canvas.setPixel(column + px, row + py, CustomMapPallete.Gray.GRAY.getByte());
						}
					}
				}else{
					OwnedLand ol = filteredList.get(0);
					
					if(ol.getOwnerUUID().equals(player.getUniqueId())){
						for(int px = 0; px < cellSize; px++){
							for(int py = 0; py < cellSize; py++){
                                canvas.setPixel(column + px, row + py, CustomMapPallete.Green.FUN_GREEN.getByte());
							}
						}
					}
					
					else{
						if(ol.isFriend(player)){
							for(int px = 0; px < cellSize; px++){
								for(int py = 0; py < cellSize; py++){
									canvas.setPixel(column + px, row + py, CustomMapPallete.Green.MALACHITE_LIGHT.getByte());
								}
							}
						}
						
						else{
							for(int px = 0; px < cellSize; px++){
								for(int py = 0; py < cellSize; py++){
									canvas.setPixel(column + px, row + py, CustomMapPallete.Red.BRIGHT_RED.getByte());
								}
							}
						}
					}
				}
				
				if (x == center && z == center){
					for (int px = 4; px <= 5; px++) {
						for (int py = 4; py <= 5; py++) {
							canvas.setPixel(column + px, row + py, (byte) 8);
						}
					}
				}
			}
		}
	}
	
	/**
	 * 13 by 13 grid of 8-pixel cells, radius 6; the first cell starts at 8 - 2 = 6, the last at
	 * 104 - 2 + 12 = 114 ending at 121, and the centre x=7 at 56 - 2 + 6 = 60 with its marker at
	 * 60 + 3 = 63.
	 */
	public void zoom13(MapCanvas canvas, Chunk chunk, Player player){
		int gridSize = 13;
		int cellSize = 8;
		int cellOffset = 2;
		int center = 7;
		int radius = 6;

		int pchunkx = chunk.getX();
		int pchunkz = chunk.getZ();

        List<OwnedLand> nearbyLand	= Landlord.getInstance().getDatabase().find(OwnedLand.class).where().ge("x", chunk.getX() - radius).le("x", chunk.getX() + radius).ge("z", chunk.getZ() - radius).le("z", chunk.getZ() + radius).eq("worldName", chunk.getWorld().getName()).findList();
		
		for(int x = 1; x <= gridSize; x++){
			int column = (cellSize * x) - cellOffset + (x-1);
			int chunkx = pchunkx + (x-center);
			for(int z = 1; z <= gridSize; z++){
				int row = (cellSize * z) - cellOffset + (z-1);
				int chunkz = pchunkz + (z-center);
				
				List<OwnedLand> filteredList = Landlord.getInstance().getDatabase().filter(OwnedLand.class).eq("x", chunkx).eq("z", chunkz).eq("worldName", chunk.getWorld().getName()).filter(nearbyLand);
				if(filteredList.isEmpty()){
					for(int px = 0; px < cellSize; px++){
						for(int py = 0; py < cellSize; py++){
	                        canvas.setPixel(column + px, row + py, CustomMapPallete.Gray.GRAY.getByte());
						}
					}
				}else{
					OwnedLand ol = filteredList.get(0);
					
					if(ol.getOwnerUUID().equals(player.getUniqueId())){
						for(int px = 0; px < cellSize; px++){
							for(int py = 0; py < cellSize; py++){
                                canvas.setPixel(column + px, row + py, CustomMapPallete.Green.FUN_GREEN.getByte());
							}
						}
					}
					
					else{
						if(ol.isFriend(player)){
							for(int px = 0; px < cellSize; px++){
								for(int py = 0; py < cellSize; py++){
									canvas.setPixel(column + px, row + py, CustomMapPallete.Green.MALACHITE_LIGHT.getByte());
								}
							}
						}
						
						else{
							for(int px = 0; px < cellSize; px++){
								for(int py = 0; py < cellSize; py++){
									canvas.setPixel(column + px, row + py, CustomMapPallete.Red.BRIGHT_RED.getByte());
								}
							}
						}
					}
				}
				
				if (x == center && z == center){
					for (int px = 3; px <= 4; px++) {
						for (int py = 3; py <= 4; py++) {
							canvas.setPixel(column + px, row + py, (byte) 8);
						}
					}
				}
			}
		}
	}
	
	/**
	 * 17 by 17 grid of 6-pixel cells, radius 8; the first cell starts at 6 - 1 = 5, the last at
	 * 102 - 1 + 16 = 117 ending at 122, and the centre x=9 at 54 - 1 + 8 = 61 with its marker at
	 * 61 + 2 = 63.
	 */
	public void zoom17(MapCanvas canvas, Chunk chunk, Player player){
		int gridSize = 17;
		int cellSize = 6;
		int cellOffset = 1;
		int center = 9;
		int radius = 8;

		int pchunkx = chunk.getX();
		int pchunkz = chunk.getZ();

		List<OwnedLand> nearbyLand	= Landlord.getInstance().getDatabase().find(OwnedLand.class).where().ge("x", chunk.getX() - radius).le("x", chunk.getX() + radius).ge("z", chunk.getZ() - radius).le("z", chunk.getZ() + radius).eq("worldName", chunk.getWorld().getName()).findList();
		
		for(int x = 1; x <= gridSize; x++){
			int column = (cellSize * x) - cellOffset + (x-1);
			int chunkx = pchunkx + (x-center);
			for(int z = 1; z <= gridSize; z++){
				int row = (cellSize * z) - cellOffset + (z-1);
				int chunkz = pchunkz + (z-center);
				
				List<OwnedLand> filteredList = Landlord.getInstance().getDatabase().filter(OwnedLand.class).eq("x", chunkx).eq("z", chunkz).eq("worldName", chunk.getWorld().getName()).filter(nearbyLand);
				if(filteredList.isEmpty()){
					for(int px = 0; px < cellSize; px++){
						for(int py = 0; py < cellSize; py++){
	                        canvas.setPixel(column + px, row + py, CustomMapPallete.Gray.GRAY.getByte());
						}
					}
				}else{
					OwnedLand ol = filteredList.get(0);
					
					if(ol.getOwnerUUID().equals(player.getUniqueId())){
						for(int px = 0; px < cellSize; px++){
							for(int py = 0; py < cellSize; py++){
                                canvas.setPixel(column + px, row + py, CustomMapPallete.Green.FUN_GREEN.getByte());
							}
						}
					}
					
					else{
						if(ol.isFriend(player)){
							for(int px = 0; px < cellSize; px++){
								for(int py = 0; py < cellSize; py++){
									canvas.setPixel(column + px, row + py, CustomMapPallete.Green.MALACHITE_LIGHT.getByte());
								}
							}
						}
						
						else{
							for(int px = 0; px < cellSize; px++){
								for(int py = 0; py < cellSize; py++){
									canvas.setPixel(column + px, row + py, CustomMapPallete.Red.BRIGHT_RED.getByte());
								}
							}
						}
					}
				}
				
				if (x == center && z == center){
					for (int px = 2; px <= 3; px++) {
						for (int py = 2; py <= 3; py++) {
							canvas.setPixel(column + px, row + py, (byte) 8);
						}
					}
				}
			}
		}
	}
	
	
	/**
	 * 25 by 25 grid of 4-pixel cells, radius 12; the first cell starts at 4 - 2 = 2, the last at
	 * 100 - 2 + 24 = 122 ending at 125, and the centre x=13 at 52 - 2 + 12 = 62 with its marker at
	 * 62 + 1 = 63.
	 */
	public void zoom25(MapCanvas canvas, Chunk chunk, Player player){
		int gridSize = 25;
		int cellSize = 4;
		int cellOffset = 2;
		int center = 13;
		int radius = 12;

		int pchunkx = chunk.getX();
		int pchunkz = chunk.getZ();

		List<OwnedLand> nearbyLand	= Landlord.getInstance().getDatabase().find(OwnedLand.class).where().ge("x", chunk.getX() - radius).le("x", chunk.getX() + radius).ge("z", chunk.getZ() - radius).le("z", chunk.getZ() + radius).eq("worldName", chunk.getWorld().getName()).findList();

		for(int x = 1; x <= gridSize; x++){
			int column = (cellSize * x) - cellOffset + (x-1);
			int chunkx = pchunkx + (x-center);
			for(int z = 1; z <= gridSize; z++){
				int row = (cellSize * z) - cellOffset + (z-1);
				int chunkz = pchunkz + (z-center);
				
				List<OwnedLand> filteredList = Landlord.getInstance().getDatabase().filter(OwnedLand.class).eq("x", chunkx).eq("z", chunkz).eq("worldName", chunk.getWorld().getName()).filter(nearbyLand);
				if(filteredList.isEmpty()){
					for(int px = 0; px < cellSize; px++){
						for(int py = 0; py < cellSize; py++){
	                        canvas.setPixel(column + px, row + py, CustomMapPallete.Gray.GRAY.getByte());
						}
					}
				}else{
					OwnedLand ol = filteredList.get(0);
					
					if(ol.getOwnerUUID().equals(player.getUniqueId())){
						for(int px = 0; px < cellSize; px++){
							for(int py = 0; py < cellSize; py++){
                                canvas.setPixel(column + px, row + py, CustomMapPallete.Green.FUN_GREEN.getByte());
							}
						}
					}
					
					else{
						if(ol.isFriend(player)){
							for(int px = 0; px < cellSize; px++){
								for(int py = 0; py < cellSize; py++){
									canvas.setPixel(column + px, row + py, CustomMapPallete.Green.MALACHITE_LIGHT.getByte());
								}
							}
						}
						
						else{
							for(int px = 0; px < cellSize; px++){
								for(int py = 0; py < cellSize; py++){
									canvas.setPixel(column + px, row + py, CustomMapPallete.Red.BRIGHT_RED.getByte());
								}
							}
						}
					}
				}
				
				if (x == center && z == center){
					for (int px = 1; px <= 2; px++) {
						for (int py = 1; py <= 2; py++) {
							canvas.setPixel(column + px, row + py, (byte) 8);
						}
					}
				}
			}
		}
	}

	/**
	 * 41 by 41 grid of 2-pixel cells over a radius-20 window, with the same query, filter and
	 * colour steps as the smaller grids.
	 */
	public void zoom41(MapCanvas canvas, Chunk chunk, Player player){
		int gridSize = 41;
		int cellSize = 2;
		int cellOffset = 1;
		int center = 21;
		int radius = 20;

		int pchunkx = chunk.getX();
		int pchunkz = chunk.getZ();

		List<OwnedLand> nearbyLand	= Landlord.getInstance().getDatabase().find(OwnedLand.class).where().ge("x", chunk.getX() - radius).le("x", chunk.getX() + radius).ge("z", chunk.getZ() - radius).le("z", chunk.getZ() + radius).eq("worldName", chunk.getWorld().getName()).findList();
		
		for(int x = 1; x <= gridSize; x++){
			// Here the offset is added, not subtracted, giving 2x + 1 + (x-1) = 3x: cells start at
			// 3, 6, up to 123 and end at 124, and the centre x=21 starts at 63, where the marker
			// begins at offset 0.
			int column = (cellSize * x) + cellOffset + (x-1);
			int chunkx = pchunkx + (x-center);
			for(int z = 1; z <= gridSize; z++){
				int row = (cellSize * z) + cellOffset + (z-1);
				int chunkz = pchunkz + (z-center);
				
				List<OwnedLand> filteredList = Landlord.getInstance().getDatabase().filter(OwnedLand.class).eq("x", chunkx).eq("z", chunkz).eq("worldName", chunk.getWorld().getName()).filter(nearbyLand);
				if(filteredList.isEmpty()){
					for(int px = 0; px < cellSize; px++){
						for(int py = 0; py < cellSize; py++){
	                        canvas.setPixel(column + px, row + py, CustomMapPallete.Gray.GRAY.getByte());
						}
					}
				}else{
					OwnedLand ol = filteredList.get(0);
					
					if(ol.getOwnerUUID().equals(player.getUniqueId())){
						for(int px = 0; px < cellSize; px++){
							for(int py = 0; py < cellSize; py++){
                                canvas.setPixel(column + px, row + py, CustomMapPallete.Green.FUN_GREEN.getByte());
							}
						}
					}
					
					else{
						if(ol.isFriend(player)){
							for(int px = 0; px < cellSize; px++){
								for(int py = 0; py < cellSize; py++){
									canvas.setPixel(column + px, row + py, CustomMapPallete.Green.MALACHITE_LIGHT.getByte());
								}
							}
						}
						
						else{
							for(int px = 0; px < cellSize; px++){
								for(int py = 0; py < cellSize; py++){
									canvas.setPixel(column + px, row + py, CustomMapPallete.Red.BRIGHT_RED.getByte());
								}
							}
						}
					}
				}
				
				if (x == center && z == center){
					for (int px = 0; px <= 1; px++) {
						for (int py = 0; py <= 1; py++) {
							canvas.setPixel(column + px, row + py, (byte) 8);
						}
					}
				}
			}
		}
	}

	/**
	 * 63 by 63 grid in which each chunk is a single pixel, so there are no cell fill loops.
	 */
	public void zoom63(MapCanvas canvas, Chunk chunk, Player player){
		int gridSize = 63;
		int center = 32;
		int radius = 62;

		int pchunkx = chunk.getX();
		int pchunkz = chunk.getZ();

		// One query spanning 62 chunks on each side; the loop below reads only from this list.
		List<OwnedLand> nearbyLand	= Landlord.getInstance().getDatabase().find(OwnedLand.class).where().ge("x", chunk.getX() - radius).le("x", chunk.getX() + radius).ge("z", chunk.getZ() - radius).le("z", chunk.getZ() + radius).eq("worldName", chunk.getWorld().getName()).findList();
		
		for(int x = 1; x <= gridSize; x++){
			// column = 2x - 1 puts chunks on the odd pixels 1, 3, up to 125 with one white pixel
			// between neighbours; x=32 gives 63.
			int column = x + (x - 1);
			// x - center runs from -31 to +31, so the drawn grid covers 31 chunks on each side of
			// the holder's chunk.
			int chunkx = pchunkx + (x-center);
			for(int z = 1; z <= gridSize; z++){
				int row = z + (z - 1);
				int chunkz = pchunkz + (z-center);
				
				List<OwnedLand> filteredList = Landlord.getInstance().getDatabase().filter(OwnedLand.class).eq("x", chunkx).eq("z", chunkz).eq("worldName", chunk.getWorld().getName()).filter(nearbyLand);
				if(filteredList.isEmpty()){
                    // Each claim state sets just this one pixel.
                    canvas.setPixel(column, row, CustomMapPallete.Gray.GRAY.getByte());
				}else{
					OwnedLand ol = filteredList.get(0);
					
					if(ol.getOwnerUUID().equals(player.getUniqueId())){
                        canvas.setPixel(column, row, CustomMapPallete.Green.FUN_GREEN.getByte());
					}
					
					else{
						if(ol.isFriend(player)){
							canvas.setPixel(column, row, CustomMapPallete.Green.MALACHITE_LIGHT.getByte());
						}
						
						else{
							canvas.setPixel(column, row, CustomMapPallete.Red.BRIGHT_RED.getByte());
						}
					}
				}
				
				if (x == center && z == center){
					// The centre pixel (63, 63) is overwritten with palette byte 8 after its claim
					// colour, a single-pixel marker instead of the two-by-two block of the other
					// levels.
					canvas.setPixel(column, row, (byte) 8);
				}
			}
		}
	}
	
	/**
	 * Returns the stored index for the player's UUID string; on a miss it stores 5 first, so the
	 * default is recorded and later renderers for the player find an entry.
	 */
	public int getScale(Players player){
		if(scale.containsKey(player.getUUIDString())){
			return scale.get(player.getUUIDString());
		}else{
			scale.put(player.getUUIDString(), 5);
			return 5;
		}
	}
	
	/**
	 * Ignored, like the other empty input callbacks below; in this class only clicks, sneaking and
	 * chunk changes alter what is shown.
	 */
	@Override
	public void onBlockMove(){
		
	}
	@Override
	public void onLookUp(){
		
	}
	
	@Override
	public void onLookDown(){
		
	}
	
	@Override
	public void onLookRight(){
		
	}
	
	@Override
	public void onLookLeft(){
		
	}
	
	@Override
	public void onMoveForward(){
		
	}
	
	@Override
	public void onMoveBackward(){
		
	}
	
	@Override
	public void onMoveLeft(){
		
	}
	
	@Override
	public void onMoveRight(){
		
	}
	
	@Override
	public void onJump(){
		
	}
	
	@Override
	public void onDrop(){
		
	}
	
	@Override
	public void onLeftClick(){
		// This steps to the previous scale and redraws at once. The new index is stored for the player,
		// so later renderers open at it.
		current = LandlordRendererManager.getInstance().getBefore(current);
		scale.put(getPlayer().getUniqueId().toString(), current);
		update();
	}
	
	@Override
	public void onRightClick(){
		// This steps to the next scale and redraws at once. The new index is stored for the player,
		// so later renderers open at it.
		current = LandlordRendererManager.getInstance().getNext(current);
		scale.put(getPlayer().getUniqueId().toString(), current);
		update();
	}
	
	@Override
	public void onSneak(){
		// Sneaking calls back() only while the holder is not flying; in flight the event does
		// nothing here.
		if(!getPlayer().isFlying()){
			back();
		}
	}
	
	@Override
	public void onChunkMove(){
		// Defers update() by one server tick on the main thread through the Bukkit scheduler;
		// since customRender reads getPlayer().getLocation() when it draws, the redraw uses the
		// location as of that later tick.
		Bukkit.getScheduler().scheduleSyncDelayedTask(LandlordMap.getInstance(), new Runnable(){
			public void run(){
				update();
			}
		}, 1);
	}
	
	/**
	 * No cleanup: the player's entry in the static scale map stays after close, which lets the
	 * next renderer reopen at the same zoom.
	 */
	@Override
	public void close(){
		
	}
	
	/**
	 * Zoom levels as customRender names them: ZOOMA to ZOOMK dispatch to grids of 1, 3, 5, 7, 9,
	 * 11, 13, 17, 25, 41 and 63 chunks across, in that order; the int index in current becomes one
	 * of these through LandlordRendererManager.
	 */
	public static enum Scale{
		ZOOMA, ZOOMB, ZOOMC, ZOOMD, ZOOME, ZOOMF, ZOOMG, ZOOMH, ZOOMI, ZOOMJ, ZOOMK;
	}

}
