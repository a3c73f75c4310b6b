package com.sytenor.color_maze.scene.entity.pencil_transform.impl;

import com.badlogic.gdx.math.Vector3;

/**
 * Horizontal transform to the right or to the left.
 * */
public class HorizontalOscillationMovement extends AbstractMovementTransform {

    private float destinationX;
    private float amplitude;

    /**
     * Uses the default movement speed from the parent class.
     */
    public HorizontalOscillationMovement(final float destinationX, final float amplitude) {
        this.destinationX = destinationX;
        this.amplitude = amplitude;
    }

    public HorizontalOscillationMovement(final float movementSpeed, final float destinationX, final float amplitude) {
        super(movementSpeed);
        this.destinationX = destinationX;
        this.amplitude = amplitude;
    }

    /**
     * Y oscillates around the base Y as a function of the current X, so the wave shape is tied to
     * position rather than time. Returns the part of deltaTime not needed to reach the target.
     */
    @Override
    public float getNewPosition(final float deltaTime, 
    							final Vector3 currentPosition, 
    							final Vector3 newPosition,
    							final Vector3 basePosition) {
        // Prepare base values that will be used for calculations
        final float deltaTimeToUse = getDeltaTimeToUse(deltaTime, Math.abs(destinationX - currentPosition.x));
        // Check in which direction the movement should be performed
        final float additionSignum = Math.signum(destinationX - currentPosition.x);
        // Calculate new X value
        float newX = (currentPosition.x + additionSignum*deltaTimeToUse*getMovementSpeed());
        // Clamps an overshoot so the pencil stops exactly on the target X; once there, the signum
        // is 0 and every later call uses no time.
        if (additionSignum > 0 && newX > this.destinationX ||
        	additionSignum < 0 && newX < this.destinationX)
        	newX = this.destinationX;

        // Calculate new Y value
        float newY = basePosition.y + (float)Math.sin(75.f * newX) * amplitude;
        // Save values
        newPosition.x = newX;
        // The amplitude is added to base Y, so the wave stays centred on the starting height.
        newPosition.y = newY;
        newPosition.z = currentPosition.z;
        // Calculate unused time
        return deltaTime - deltaTimeToUse;
    }
}
