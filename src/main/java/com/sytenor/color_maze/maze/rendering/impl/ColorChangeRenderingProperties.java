/*
 * Carries the single color id that the color-change feature renderer looks up in its pixmap map
 * and draws, scaled down, inside the client area.
 */
package com.sytenor.color_maze.maze.rendering.impl;

import com.sytenor.color_maze.maze.rendering.RenderingProperties;

/**
 * Rendering properties for highly customized feature of changing color
 * 
 * 
 */
public class ColorChangeRenderingProperties implements RenderingProperties {

    private String newColorId;

    public ColorChangeRenderingProperties( String newColorId ) {
        super();
        this.newColorId = newColorId;
    }

    public String getNewColorId() {
        return newColorId;
    }

}
