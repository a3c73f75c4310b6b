/*
 * Lists the UI skin JSON files and the screens that need them: one common skin shared by all three
 * screens, plus one skin for each screen.
 */
package com.sytenor.color_maze.resource.descriptor;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.sytenor.color_maze.resource.ResourceDescriptor;
import com.sytenor.color_maze.resource.category.GamePlay;
import com.sytenor.color_maze.resource.category.LevelSelection;
import com.sytenor.color_maze.resource.category.MainMenu;

public enum SkinResourceEnum implements ResourceDescriptor {

    /**
     * With three category markers, the common skin belongs to the game play, level selection and
     * main menu categories at once.
     */
    @GamePlay
    @LevelSelection
    @MainMenu
    COMMON_SKIN {
        @Override
        public String getResourceId() {
            return "skins/common/common.json";
        }
    },

    @MainMenu
    MAIN_MENU_SKIN {
        @Override
        public String getResourceId() {
            return "skins/main-menu/main-menu.json";
        }
    },

    @LevelSelection
    LEVEL_SELECTION_SKIN {
        @Override
        public String getResourceId() {
            return "skins/level-selection/level-selection.json";
        }
    },

    @GamePlay
    GAME_PLAY_SKIN {
        @Override
        public String getResourceId() {
            return "skins/game-play/game-play.json";
        }
    };

    /**
     * Skin for every constant; each id is the path of that skin's JSON file.
     */
    @Override
    public Class getResourceClass() {
        return Skin.class;
    }
}
