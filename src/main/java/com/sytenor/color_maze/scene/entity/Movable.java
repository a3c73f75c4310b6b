/*
 * An entity whose world position can be read and set.
 */
package com.sytenor.color_maze.scene.entity;

import com.badlogic.gdx.math.Vector3;

public interface Movable {
    Vector3 getPosition();

    void setPosition(float x, float y, float z);
}
