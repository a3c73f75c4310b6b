/*
 * Lists four game play textures, each a PNG under textures/game-play read as a Pixmap; the
 * constant supplies the path and the enum-wide getResourceClass the type.
 */
package com.sytenor.color_maze.resource.descriptor;

import com.badlogic.gdx.graphics.Pixmap;
import com.sytenor.color_maze.resource.ResourceDescriptor;
import com.sytenor.color_maze.resource.category.GamePlay;

public enum PixmapResourceEnum implements ResourceDescriptor {

    /**
     * Each constant has its own class body, so getResourceId is resolved per constant.
     */
    @GamePlay START_ARROW {
        @Override
        public String getResourceId() {
            return "textures/game-play/start-arrow.png";
        }
    },

    @GamePlay FINISH_ARROW {
        @Override
        public String getResourceId() {
            return "textures/game-play/finish-arrow.png";
        }
    },

    @GamePlay CHANGE_COLOR_PENCIL {
        @Override
        public String getResourceId() {
            return "textures/game-play/pencil.png";
        }
    },

    @GamePlay HATCHING {
        @Override
        public String getResourceId() {
            return "textures/game-play/hatching.png";
        }
    };

    /**
     * Shared by all four constants, so every path here must point to data a Pixmap can be loaded
     * from.
     */
    @Override
    public Class getResourceClass() {
        return Pixmap.class;
    }
}
