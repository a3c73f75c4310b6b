package com.sytenor.color_maze.scene.entity.pencil_transform;

import com.sytenor.color_maze.scene.entity.impl.Pencil;

/**
 * Defines 'pencil' animational transformation.
 * */
public interface PencilTransform {
	
	/**
	 * Performs transform on given game object.
	 * @param pencil -- game object to transform
	 * @param deltaTime -- delta time passed from rendering
	 * @return the reminder of deltaTime passed to renderer
	 * */
    float performTransform(final Pencil pencil, final float deltaTime);
}
