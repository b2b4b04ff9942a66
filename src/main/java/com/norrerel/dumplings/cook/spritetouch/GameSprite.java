/*
 * Static sprite counterpart of GameAnimatedSprite: each press, release or move is passed to the
 * assigned SpriteClickHandler together with a tag string set by the caller. The handler has to be
 * attached before touches arrive, because it is called without a null check. Each instance also
 * captures the MainActivity instance when it is constructed.
 */
package com.norrerel.dumplings.cook.spritetouch;

import com.norrerel.dumplings.cook.MainActivity;
import com.norrerel.dumplings.cook.interfaces.SpriteClickHandler;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class GameSprite extends Sprite {
    private SpriteClickHandler clickHander;
    private String currentObject;
    MainActivity activity = MainActivity.getInstance();

    public GameSprite(float pX, float pY, float pWidth,
                      float pHeight, TextureRegion pTextureRegion,
                      VertexBufferObjectManager pSpriteVertexBufferObject) {
        super(pX, pY, pWidth, pHeight, pTextureRegion,
                pSpriteVertexBufferObject);
    }

    public GameSprite(float pX, float pY,
                      TextureRegion pTextureRegion,
                      VertexBufferObjectManager pSpriteVertexBufferObject) {
        super(pX, pY, pTextureRegion, pSpriteVertexBufferObject);
    }

    @Override
    public boolean onAreaTouched(final TouchEvent event, final float x, final float y) {

        // Only down, up and move reach the handler, one call per event; down and move also pass
        // the raw event, and move passes this sprite itself.
        if (event.isActionDown()) {

            getClickHander().identifyClickButton(event,getCurrentObject());

        } else if (event.isActionUp()) {

            getClickHander().stopDesireFunction(getCurrentObject());
        } else if (event.isActionMove()) {

            getClickHander().moveParticularSprite(event, this,getCurrentObject());
        }
        // True is returned for all actions, including those not forwarded, so AndEngine treats
        // every touch on this area as handled.
        return true;
    }

    public void updateCurrentObject(String string){
        setCurrentObject(string);

    }

    /**
     * The tag is null until updateCurrentObject is first called.
     */
    public String getCurrentObject() {
        return currentObject;
    }

    private void setCurrentObject(String currentObject) {
        this.currentObject = currentObject;
    }


    public void setClickHandler(SpriteClickHandler handler){
        setClickHander(handler);
    }

    public SpriteClickHandler getClickHander() {
        return clickHander;
    }

    public void setClickHander(SpriteClickHandler clickHander) {
        this.clickHander = clickHander;
    }
}
