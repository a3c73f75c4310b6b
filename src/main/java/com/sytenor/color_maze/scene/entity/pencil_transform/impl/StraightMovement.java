/*
 * Moves the pencil along a straight line from the position it had on the first call toward a fixed
 * destination, covering at most speed*deltaTime per call. The public getNewPosition clamps the
 * step so it never passes the destination and returns the leftover time. The private overload
 * turns that step length into coordinates on the ray from the base position to the destination.
 */
package com.sytenor.color_maze.scene.entity.pencil_transform.impl;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

/**
 * Refers to the straight movement in the given destination.
 * */
public class StraightMovement extends AbstractMovementTransform {

    private Vector2 destination;

    public StraightMovement(final float movementSpeed, final Vector2 destination) {
        super(movementSpeed);
        this.destination = destination;
    }

    /**
     * Measures how far the current point is from beginPos, adds movementLength, and places the
     * result on the beginPos-to-endPos ray using that ray's cosine and sine; e.g. begin (0,0), end
     * (3,4), current (0,0) and length 1 give cos 0.6 and sin 0.8, so the result is (0.6, 0.8).
     */
    private Vector2 getNewPosition(final float movementLength, 
    							   final Vector2 currentPos, 
    							   final Vector2 beginPos,
    							   final Vector2 endPos) {
        // Create position vector to work with plane
        Vector2 currentPosition = new Vector2(currentPos.x - beginPos.x, currentPos.y - beginPos.y);
        Vector2 endPosition = new Vector2(endPos.x - beginPos.x, endPos.y - beginPos.y);
        // Prepare values
        float currentLength = (float) Math.sqrt(Math.pow(currentPosition.x, 2) + Math.pow(currentPosition.y, 2));
        // sin
        float sinus = (float) (endPosition.y/(Math.sqrt(Math.pow(endPosition.x, 2) + Math.pow(endPosition.y, 2))));
        // cos
        float cosinus = (float)(endPosition.x/(Math.sqrt(Math.pow(endPosition.x, 2) + Math.pow(endPosition.y, 2))));
        // Get new length
        float newLength = currentLength + movementLength;
        Vector2 newPosition = new Vector2(newLength*cosinus, newLength*sinus);
        // Modify values
        return new Vector2(newPosition.x + beginPos.x, newPosition.y + beginPos.y);
    }

    private float getPathLength(final Vector2 a, final Vector2 b) {
        return (float) Math.sqrt(Math.pow(a.x - b.x, 2) + Math.pow(a.y - b.y, 2));
    }

    @Override
    public float getNewPosition(final float deltaTime, final Vector3 currentPosition, final Vector3 newPosition, final Vector3 basePosition) {
        Vector2 beginPos = new Vector2(basePosition.x, basePosition.y);
        Vector2 currentPos = new Vector2(currentPosition.x, currentPosition.y);
        float maxTimeToUse = deltaTime;
        float movementLength = getPathLength(currentPos, destination);
        // Step time is capped at the time needed to cover the remaining distance, so the step
        // lands on the destination rather than past it.
        float timeToUse = getDeltaTimeToUse(maxTimeToUse, movementLength);
        float distanceToMove = timeToUse*getMovementSpeed();
        Vector2 nextPosition = getNewPosition(distanceToMove, currentPos, beginPos, destination);
        // Save values
        newPosition.x = nextPosition.x;
        newPosition.y = nextPosition.y;
        newPosition.z = currentPosition.z;
        // Calculate unused time
        return deltaTime - timeToUse;
    }
}
