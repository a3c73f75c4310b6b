package com.sytenor.color_maze.maze.rendering;

import com.badlogic.gdx.graphics.Texture;

/**
 * Produces and refreshes the texture of the whole rendered maze.
 */
public interface MazeRenderer {

	/**
	 * Produces new texture of the rendered maze
	 * 
	 * @return texture
	 */
	public Texture buildMazeTexture();

	/**
	 * This is the number of pixels that a full cell takes in rendered texture
	 * 
	 * @return number of pixels
	 */
	public int getRenderedFullCellSize();

	/**
	 * Updates the current texture to reflect the current renderer state
	 */
	public void updateMazeTexture();

}
