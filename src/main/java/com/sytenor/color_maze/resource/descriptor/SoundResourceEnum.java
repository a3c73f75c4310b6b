/*
 * Lists the MP3 sound effects, each read as a Sound, and tags each with the screen categories that
 * use it.
 */
package com.sytenor.color_maze.resource.descriptor;

import com.badlogic.gdx.audio.Sound;
import com.sytenor.color_maze.resource.ResourceDescriptor;
import com.sytenor.color_maze.resource.category.GamePlay;
import com.sytenor.color_maze.resource.category.LevelSelection;
import com.sytenor.color_maze.resource.category.MainMenu;

public enum SoundResourceEnum implements ResourceDescriptor {

    /**
     * Four of the five sounds carry only the game play marker.
     */
    @GamePlay PENCIL_WRITING {
        @Override
        public String getResourceId() {
            return "sounds/pencil-writing.mp3";
        }
    },

    @GamePlay LEVEL_COMPLETE {
        @Override
        public String getResourceId() {
            return "sounds/level-complete.mp3";
        }
    },

    /**
     * The button sound carries all three markers, so it is in each category's set.
     */
    @GamePlay
    @LevelSelection
    @MainMenu
    BUTTON_PRESS {
        @Override
        public String getResourceId() {
            return "sounds/button-press.mp3";
        }
    },

    @GamePlay MISTAKE {
        @Override
        public String getResourceId() {
            return "sounds/mistake.mp3";
        }
    },

    @GamePlay PENCIL_COLOR_CHANGE {
        @Override
        public String getResourceId() {
            return "sounds/pencil-color-change.mp3";
        }
    };

    /**
     * One resource type for all five constants; only getResourceId differs per constant.
     */
    @Override
    public Class getResourceClass() {
        return Sound.class;
    }
}
