/*
 * Reads and updates stored progress of levels, keyed by integer id.
 */
package com.sytenor.color_maze.game.user_data;

import java.util.Map;

public interface UserData {
    Map<Integer, LevelStatus> getLevelsStatuses();
    void setLevelStatus(int levelId, LevelStatus levelStatus);
}
