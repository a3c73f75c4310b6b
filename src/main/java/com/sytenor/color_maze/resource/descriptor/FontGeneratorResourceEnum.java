/*
 * Lists TrueType font files, each loaded as a FreeTypeFontGenerator; a constant gives the file
 * path and the shared getResourceClass gives the type.
 */
package com.sytenor.color_maze.resource.descriptor;

import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.sytenor.color_maze.resource.ResourceDescriptor;
import com.sytenor.color_maze.resource.category.GamePlay;

/**
 * Allows to generate {@link com.badlogic.gdx.graphics.g2d.BitmapFont} instances.
 */
public enum FontGeneratorResourceEnum implements ResourceDescriptor {

    /**
     * Enum constants are fields, so this runtime FIELD annotation can be read from the constant by
     * reflection.
     */
    @GamePlay
    ARIAL_BOLD {
        @Override
        public String getResourceId() {
            return "fonts/arialnb.ttf";
        }
    };

    @Override
    public Class getResourceClass() {
        return FreeTypeFontGenerator.class;
    }
}
