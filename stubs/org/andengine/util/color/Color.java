/* Stand-in for AndEngine's Color: the colours the game names. */
package org.andengine.util.color;

public class Color {
	public static final Color RED = new Color(1, 0, 0);
	public static final int BLACK_ARGB_PACKED_INT = 0xFF000000;

	private final float red, green, blue;

	public Color(float red, float green, float blue) {
		this.red = red;
		this.green = green;
		this.blue = blue;
	}
}
