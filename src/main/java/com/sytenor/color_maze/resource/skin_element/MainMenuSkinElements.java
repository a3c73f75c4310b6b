/*
 * String keys for the main menu's play and exit elements.
 */
package com.sytenor.color_maze.resource.skin_element;

public abstract class MainMenuSkinElements {
    public static final String EXIT_BUTTON = "exit";
    public static final String PLAY_GAME_BUTTON = "play-game";
}
