/*
 * JSON-mapped root of saved progress: one status per level, keyed by the level id written as a
 * decimal string.
 */
package com.sytenor.color_maze.game.user_data.impl;

import com.badlogic.gdx.utils.ObjectMap;

public class GameProgressDto {
    private ObjectMap<String, LevelStatusDto> levelStatuses;

    public ObjectMap<String, LevelStatusDto> getLevelStatuses() {
        return levelStatuses;
    }

    public void setLevelStatuses(ObjectMap<String, LevelStatusDto> levelStatuses) {
        this.levelStatuses = levelStatuses;
    }
}
