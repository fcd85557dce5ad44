// Stand-in for the PlayerMap plug-in (the same maker's, not fetched): a map shown to one player, redrawn when
// the server renders it and a redraw is due, with the callbacks for what the player does.
package me.taldavan.playermap.api;

import me.taldavan.playermap.player.Players;

import org.bukkit.entity.Player;
import org.bukkit.map.MapCanvas;
import org.bukkit.map.MapRenderer;
import org.bukkit.map.MapView;

public abstract class RenderMap extends MapRenderer {

	private final Players players;
	private final RenderMap old;
	private boolean due = true;
	/** Whether this map wants the movement callbacks. */
	protected boolean move;

	public RenderMap(Players players, RenderMap old) {
		this.players = players;
		this.old = old;
	}

	@Override
	public void render(MapView view, MapCanvas canvas, Player player) {
		if (due) {
			due = false;
			customRender(view, canvas, player);
		}
	}

	protected abstract void customRender(MapView view, MapCanvas canvas, Player player);

	public void setAll(MapCanvas canvas, byte color) {
		for (int x = 0; x < 128; x++) {
			for (int y = 0; y < 128; y++) {
				canvas.setPixel(x, y, color);
			}
		}
	}

	public Player getPlayer() {
		return players.getPlayer();
	}

	/** Redraws this map at the next render. */
	public void update() {
		due = true;
	}

	/** Closes this map and shows the one before it again. */
	public void back() {
		close();
		players.setMap(old);
		if (old != null) {
			old.update();
		}
	}

	public abstract void onBlockMove();

	public abstract void onLookUp();

	public abstract void onLookDown();

	public abstract void onLookRight();

	public abstract void onLookLeft();

	public abstract void onMoveForward();

	public abstract void onMoveBackward();

	public abstract void onMoveLeft();

	public abstract void onMoveRight();

	public abstract void onJump();

	public abstract void onDrop();

	public abstract void onLeftClick();

	public abstract void onRightClick();

	public abstract void onSneak();

	public abstract void onChunkMove();

	public abstract void close();
}
