package com.sytenor.color_maze.scene.entity.pencil_transform.impl;

import com.badlogic.gdx.math.Vector3;
import com.sytenor.color_maze.scene.entity.impl.Pencil;
import com.sytenor.color_maze.scene.entity.pencil_transform.PencilTransform;

/**
 * Serves as solution for simple, movement transformations of the pencil,
 * like horizontal, vertical, diagonal movement.
 * */
public abstract class AbstractMovementTransform implements PencilTransform {

    /**
     * Units are length per unit of delta time, so a move covers deltaTime*speed; at 0.1 a delta of
     * 0.5 moves 0.05.
     */
    private static final float DEFAULT_MOVEMENT_SPEED = 0.1f;

    private float movementSpeed = DEFAULT_MOVEMENT_SPEED;

    /**
     * Captured on the first performTransform call and kept for the life of this instance, so one
     * transform should drive only one pencil.
     */
    private Vector3 originalPosition;
    
    public AbstractMovementTransform() {
    	
    }

    /**
     * Creates new movement transform with given movement speed.
     * Pencil will make a signle move for specified delta-time*speed length amount. 
     * */
    public AbstractMovementTransform(final float movementSpeed) {
        this.movementSpeed = movementSpeed;
    }

    /**
     * If the movement length takes the delta time that is less or equals to initial one, then
     * the time taken for movement will be returned. Otherwise the initial delta time will be.
     * */
    protected float getDeltaTimeToUse(final float initialDeltaTime, final float movementLength) {
        // Calculate movement time
        float movementTime = movementLength/getMovementSpeed();
        // Example: length 0.02 at speed 0.1 needs 0.2 time; with a delta of 0.5 only 0.2 is used
        // and 0.3 is left over. A speed of zero divides by zero here.
        return (movementTime > initialDeltaTime) ? initialDeltaTime : movementTime;
    }

    protected float getMovementSpeed() {
        return movementSpeed;
    }

    /**
     * Calculates new position of the pencil for the given deltaTime.
     * @return -- the unused time, if there is any; 0 otherwise
     * */
    protected abstract float getNewPosition(final float deltaTime,
                                            final Vector3 currentPencilPosition, 
                                            final Vector3 newPencilPosition,
                                            final Vector3 basePosition);

    @Override
    public float performTransform(final Pencil pencil, final float deltaTime) {
        // Create vector to store new position
        Vector3 newPosition = new Vector3();
        // Remember original position
        if (originalPosition == null)
            originalPosition = pencil.getPosition();
        // Calculate new position only in 2D space
        float unusedTime = getNewPosition(deltaTime, pencil.getPosition(), newPosition, originalPosition);
        // Z is always written as 0, whatever z the subclass put in newPosition.
        pencil.setPosition(newPosition.x, newPosition.y, 0);
        return unusedTime;
    }
}
