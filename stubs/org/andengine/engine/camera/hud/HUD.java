/* Stand-in for AndEngine's HUD: a scene that the camera updates and offers touches to before the current scene. */
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

public class HUD extends Scene {
}
