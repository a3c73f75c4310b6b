/*
 * Game-wide operations for screens: navigation, level count, user data and exit.
 */
package com.sytenor.color_maze.game;

import com.sytenor.color_maze.game.user_data.UserData;

public interface ColorMazeGame {
	void goToMainMenu();
	
	void goToLevelSelection();
	
	void playLevel(int levelNumber);
	
	int getLevelCount();
	
	UserData getUserData();
	
	void exitGame();
}
