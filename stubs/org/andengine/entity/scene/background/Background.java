/* Stand-in for AndEngine's Background: keeps its colour; nothing is drawn. */
package org.andengine.entity.scene.background;

import org.andengine.util.color.Color;

public class Background {
	private final Color color;

	public Background(Color color) {
		this.color = color;
	}
}
