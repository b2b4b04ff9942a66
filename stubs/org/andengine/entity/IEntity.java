/* Stand-in for AndEngine's IEntity: the members that the modifiers set on what they change. */
package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;

public interface IEntity extends IUpdateHandler {
	void setX(float x);

	void setRotation(float rotation);

	void setScale(float scale);

	void setAlpha(float alpha);
}
