/*
 * Holds two scene2d drawables, a main background and a dialog background, through plain accessors;
 * each is null until its setter is called.
 */
package com.sytenor.color_maze.screen;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class CommonStyle {

  private Drawable mainBackground;
  private Drawable dialogBackground;

  public Drawable getDialogBackground() {
    return dialogBackground;
  }

  public Drawable getMainBackground() {
    return mainBackground;
  }

  public void setDialogBackground(Drawable dialogBackground) {
    this.dialogBackground = dialogBackground;
  }

  public void setMainBackground(Drawable mainBackground) {
    this.mainBackground = mainBackground;
  }
}
