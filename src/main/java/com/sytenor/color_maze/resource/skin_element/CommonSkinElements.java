/*
 * String keys shared by several screens: an OK button and a dialog close element.
 */
package com.sytenor.color_maze.resource.skin_element;

public abstract class CommonSkinElements {
    public static final String OK_BUTTON = "ok-button";
    public static final String DIALOG_CLOSE_BUTTON = "dialog-close";
}
