package com.sytenor.color_maze.level.loading;

import com.sytenor.color_maze.level.GameLevel;

/**
*	Game level loader.
*/
public interface LevelLoader {
	/**
	 * This method load level definition and initializes corresponding 
	 * {@link GameLevel} instance.
	 * @param levelDefinitionId		level definition identifier 
	 * @return	initialized {@link GameLevel} instance
	 */
	GameLevel loadLevel(String levelDefinitionId); 
}
