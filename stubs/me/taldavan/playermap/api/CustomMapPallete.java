// Stand-in for the PlayerMap plug-in (the same maker's, not fetched): named colours of the map palette.
package me.taldavan.playermap.api;

public class CustomMapPallete {

	private final byte color;

	private CustomMapPallete(int color) {
		this.color = (byte) color;
	}

	public byte getByte() {
		return color;
	}

	public static class White {
		public static final CustomMapPallete WHITE = new CustomMapPallete(34);
	}

	public static class Gray {
		public static final CustomMapPallete GRAY = new CustomMapPallete(45);
	}

	public static class Green {
		public static final CustomMapPallete FUN_GREEN = new CustomMapPallete(29);
		public static final CustomMapPallete MALACHITE_LIGHT = new CustomMapPallete(6);
	}

	public static class Red {
		public static final CustomMapPallete BRIGHT_RED = new CustomMapPallete(18);
	}
}
