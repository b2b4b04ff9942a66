/*
 * Stand-in for AndEngine's AnimatedSprite: shows one tile of a tiled region at a time and plays
 * frames for their durations in game time, looping forever, a number of extra times, or once.
 */
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {
	private static final int LOOP_CONTINUOUS = -1;

	private int currentTileIndex;
	private long[] frameDurations;
	private int[] frames;
	private int loopCount, remainingLoopCount;
	private long animationProgress;
	private boolean animationRunning, animationStartedFired;
	private IAnimationListener animationListener;

	public AnimatedSprite(float x, float y, float width, float height, ITiledTextureRegion tiledTextureRegion, VertexBufferObjectManager vertexBufferObjectManager) {
		super(x, y, width, height, null, vertexBufferObjectManager);
	}

	public AnimatedSprite(float x, float y, ITiledTextureRegion tiledTextureRegion, VertexBufferObjectManager vertexBufferObjectManager) {
		this(x, y, tiledTextureRegion.getWidth(0), tiledTextureRegion.getHeight(0), tiledTextureRegion, vertexBufferObjectManager);
	}

	public int getCurrentTileIndex() {
		return currentTileIndex;
	}

	public void animate(long[] frameDurations, int[] frames) {
		animate(frameDurations, frames, LOOP_CONTINUOUS, null);
	}

	public void animate(long[] frameDurations, int[] frames, int loopCount) {
		animate(frameDurations, frames, loopCount, null);
	}

	public void animate(long[] frameDurations, int[] frames, boolean loop, IAnimationListener animationListener) {
		animate(frameDurations, frames, loop ? LOOP_CONTINUOUS : 0, animationListener);
	}

	/**
	 * Frame durations and frames are taken without checking that their lengths match, where
	 * AndEngine throws an IllegalArgumentException when they differ.
	 */
	private void animate(long[] frameDurations, int[] frames, int loopCount, IAnimationListener animationListener) {
		this.frameDurations = frameDurations;
		this.frames = frames;
		this.loopCount = loopCount;
		this.remainingLoopCount = loopCount;
		this.animationListener = animationListener;
		animationProgress = 0;
		animationStartedFired = false;
		animationRunning = true;
	}

	@Override
	protected void onManagedUpdate(float secondsElapsed) {
		super.onManagedUpdate(secondsElapsed);
		if (animationRunning) {
			onUpdateAnimation(Math.round(secondsElapsed * 1000));
		}
	}

	private void onUpdateAnimation(long millisecondsElapsed) {
		long animationDuration = 0;
		for (long frameDuration : frameDurations) {
			animationDuration += frameDuration;
		}
		if (!animationStartedFired) {
			animationStartedFired = true;
			currentTileIndex = frames[0];
			if (animationListener != null) {
				animationListener.onAnimationStarted(this, loopCount);
			}
		}
		animationProgress += millisecondsElapsed;
		while (animationProgress > animationDuration) {
			animationProgress -= animationDuration;
			if (loopCount != LOOP_CONTINUOUS && --remainingLoopCount < 0) {
				animationRunning = false;
				if (animationListener != null) {
					animationListener.onAnimationFinished(this);
				}
				return;
			}
			if (animationListener != null) {
				animationListener.onAnimationLoopFinished(this, remainingLoopCount, loopCount);
			}
		}
		int frameIndex = 0;
		for (long elapsed = frameDurations[0]; elapsed < animationProgress && frameIndex < frames.length - 1; elapsed += frameDurations[++frameIndex]) {
		}
		if (currentTileIndex != frames[frameIndex] && animationListener != null) {
			animationListener.onAnimationFrameChanged(this, currentTileIndex, frames[frameIndex]);
		}
		currentTileIndex = frames[frameIndex];
	}

	public interface IAnimationListener {
		void onAnimationStarted(AnimatedSprite animatedSprite, int initialLoopCount);

		void onAnimationFrameChanged(AnimatedSprite animatedSprite, int oldFrameIndex, int newFrameIndex);

		void onAnimationLoopFinished(AnimatedSprite animatedSprite, int remainingLoopCount, int initialLoopCount);

		void onAnimationFinished(AnimatedSprite animatedSprite);
	}
}
