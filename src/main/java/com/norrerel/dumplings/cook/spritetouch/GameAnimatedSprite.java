/*
 * Animated sprite that forwards its touch events to a SpriteClickHandler, each labelled with a tag
 * string the caller sets through updateCurrentObject. A click handler must be attached before any
 * touch reaches the sprite, since each press, release or move calls it with no null check. It also
 * carries a deletion flag that only callers read and write.
 */
package com.norrerel.dumplings.cook.spritetouch;

import com.norrerel.dumplings.cook.interfaces.SpriteClickHandler;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class GameAnimatedSprite extends AnimatedSprite {
    private SpriteClickHandler animatedSpriteclickHander;
    private String currentObject;

    private boolean isDeleted;

    public GameAnimatedSprite(float pX, float pY, float pWidth,
                              float pHeight, ITiledTextureRegion pTiledTextureRegion,
                              VertexBufferObjectManager vertexBufferObjectManager) {
        super(pX, pY, pWidth, pHeight, pTiledTextureRegion,
                vertexBufferObjectManager);

    }

    public GameAnimatedSprite(float pX, float pY,
                              ITiledTextureRegion pTiledTextureRegion,
                              VertexBufferObjectManager vertexBufferObjectManager) {
        super(pX, pY, pTiledTextureRegion, vertexBufferObjectManager);

    }

    @Override
    public boolean onAreaTouched(final TouchEvent event, final float x, final float y) {

        // A press, drag and release calls identifyClickButton once, then moveParticularSprite for
        // each move event, then stopDesireFunction once, each with the current tag; any other
        // action type is ignored.
        if (event.isActionDown()) {

            getClickHander().identifyClickButton(event,getCurrentObject());

        } else if (event.isActionUp()) {

            getClickHander().stopDesireFunction(getCurrentObject());
        } else if (event.isActionMove()) {

            getClickHander().moveParticularSprite(event, this,getCurrentObject());
        }
        // True is returned even for ignored actions, so AndEngine treats every touch on this area
        // as handled.
        return true;
    }

    /**
     * The tag can be replaced at any time, and later events carry the new value; before the first
     * call it is null.
     */
    public void updateCurrentObject(String string){
        setCurrentObject(string);

    }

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
        return animatedSpriteclickHander;
    }

    public void setClickHander(SpriteClickHandler clickHander) {
        this.animatedSpriteclickHander = clickHander;
    }

    /**
     * This class only stores the flag and never reads it itself.
     */
    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }
}
