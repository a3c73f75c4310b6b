package com.sytenor.color_maze.scene.entity.pencil_transform.impl;

import com.badlogic.gdx.math.Vector3;

/**
 * Refers to vertical movement of the pencil.
 * */
public class VerticalOscillationMovement extends AbstractMovementTransform {

    private float destinationY;
    private float amplitude;

    /**
     * Uses the default movement speed from the parent class.
     */
    public VerticalOscillationMovement(final float destinationY, final float amplitude) {
        this.destinationY = destinationY;
        this.amplitude = amplitude;
    }

    public VerticalOscillationMovement(final float movementSpeed, final float destinationY, final float amplitude) {
        super(movementSpeed);
        this.destinationY = destinationY;
        this.amplitude = amplitude;
    }

	/**
	 * X oscillates around the base X as a function of the current Y. Returns the part of deltaTime
	 * not needed to reach the target Y.
	 */
	@Override
	public float getNewPosition(final float deltaTime,
								final Vector3 currentPosition,
								final Vector3 newPosition,
								final Vector3 basePosition) {
        // Prepare base values that will be used for calculations
        final float deltaTimeToUse = getDeltaTimeToUse(deltaTime, Math.abs(destinationY - currentPosition.y));
        // Check in which direction the movement should be performed
        final float additionSignum = Math.signum(destinationY - currentPosition.y);
        // Calculate new Y value
        float newY = (currentPosition.y + additionSignum*deltaTimeToUse*getMovementSpeed());
        // Clamps an overshoot to the target Y; at the target the signum is 0 and no further time
        // is used.
        if (additionSignum > 0 && newY > this.destinationY ||
        	additionSignum < 0 && newY < this.destinationY)
        	newY = this.destinationY;

        // Calculate new X value
        float newX = basePosition.x + (float)Math.sin(75.f * newY) * amplitude;
        // Save values
        newPosition.x = newX;
        newPosition.y = newY;
        newPosition.z = currentPosition.z;
        // Calculate unused time
        return deltaTime - deltaTimeToUse;
	}
}
