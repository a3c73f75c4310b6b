/*
 * Lists the three 3D models for the game play screen, each a .g3dj file read as a Model; each
 * constant overrides only getResourceId.
 */
package com.sytenor.color_maze.resource.descriptor;

import com.badlogic.gdx.graphics.g3d.Model;
import com.sytenor.color_maze.resource.ResourceDescriptor;
import com.sytenor.color_maze.resource.category.GamePlay;

public enum ModelResourceEnum implements ResourceDescriptor {

    /**
     * A new constant needs both a getResourceId override and a category annotation to be marked
     * for a screen.
     */
    @GamePlay PENCIL {
        @Override
        public String getResourceId() {
            return "models/pencil.g3dj";
        }
    },

    @GamePlay BOARD {
        @Override
        public String getResourceId() {
            return "models/board.g3dj";
        }
    },

    @GamePlay TIP_ARROW {
        @Override
        public String getResourceId() {
            return "models/tip-arrow.g3dj";
        }
    };

    @Override
    public Class getResourceClass() {
        return Model.class;
    }
}
