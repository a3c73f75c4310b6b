/*
 * Base screen for the game. It extends libGDX ScreenAdapter, so subclasses override only the
 * lifecycle callbacks they need, and it keeps the game instance for them.
 */
package com.sytenor.color_maze.screen;

import com.badlogic.gdx.ScreenAdapter;
import com.sytenor.color_maze.game.ColorMazeGame;

/**
 * Implemented as common color maze screen
 */
public abstract class ColorMazeScreen extends ScreenAdapter {

  private ColorMazeGame colorMazeGame;

  public ColorMazeScreen(ColorMazeGame colorMazeGame) {
    this.colorMazeGame = colorMazeGame;
  }

  public ColorMazeGame getColorMazeGame() {
    return colorMazeGame;
  }
}
