/*
 * An entity that draws its 3D model into a ModelBatch with lighting, given elapsed time.
 */
package com.sytenor.color_maze.scene.entity;

import com.badlogic.gdx.graphics.g3d.Environment;
import com.badlogic.gdx.graphics.g3d.ModelBatch;

public interface ModelBased {
    void render(ModelBatch modelBatch, Environment environment, float deltaTime);
}
