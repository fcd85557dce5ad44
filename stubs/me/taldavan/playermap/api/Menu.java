// Stand-in for the PlayerMap plug-in (the same maker's, not fetched): a named menu of numbered slots, each
// holding one entry.
package me.taldavan.playermap.api;

import java.util.Map;
import java.util.TreeMap;

import me.taldavan.playermap.player.Players;

public abstract class Menu<T> {

	private final String name;
	private final TreeMap<Integer, T> slots = new TreeMap<Integer, T>();

	public Menu(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void add(int position, T item) throws Exception {
		addToSlot(slots, position, item);
	}

	/** Puts the item in the slot, which must be 1 or more and empty. */
	public static <V> void addToSlot(Map<Integer, V> slots, int position, V item) throws Exception {
		if (position < 1) {
			throw new Exception("Slot " + position + " is below 1");
		}
		if (slots.containsKey(position)) {
			throw new Exception("Slot " + position + " is taken");
		}
		slots.put(position, item);
	}

	public T getReference(int position) {
		return slots.get(position);
	}

	/** The next filled slot, or this one at the last. */
	public int getNext(int position) {
		Integer next = slots.higherKey(position);
		return next == null ? position : next;
	}

	/** The previous filled slot, or this one at the first. */
	public int getBefore(int position) {
		Integer before = slots.lowerKey(position);
		return before == null ? position : before;
	}

	public abstract String getPermission();

	public abstract RenderMap getNewRenderMap(Players players, RenderMap old);
}
