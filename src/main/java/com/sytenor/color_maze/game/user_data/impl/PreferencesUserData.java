/*
 * Stores level progress as a single JSON document in one libGDX Preferences entry. Every read
 * parses the whole document into DTOs and converts them into LevelStatus objects. Every write
 * parses it, replaces one entry and serializes and flushes the whole document again. No parsed
 * state is cached between calls, so each call sees the latest stored value.
 */
package com.sytenor.color_maze.game.user_data.impl;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.ObjectMap;
import com.sytenor.color_maze.game.user_data.LevelStatus;
import com.sytenor.color_maze.game.user_data.UserData;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class PreferencesUserData implements UserData {
    public static final String DEMO_COMPLETE = "DEMO_COMPLETE";
    private static final String GAME_PROGRESS_JSON = "GAME_PROGRESS_JSON";
    private static final String GAME_PREFERENCES = "PENCIL_STORY_PREFERENCES";

    private Preferences gameProgressPreferences;
    private Json json;

    public PreferencesUserData() {
        // Opens the named preferences store once; both methods below read and write through it.
        gameProgressPreferences = Gdx.app.getPreferences(GAME_PREFERENCES);
        json = new Json();
    }

    private GameProgressDto gameProgressFromJson(String json) {
        return this.json.fromJson(GameProgressDto.class, json);
    }

    private String gameProgressToJson(GameProgressDto gameProgressDto) {
        return json.toJson(gameProgressDto);
    }

    private LevelStatus getLevelStatus(LevelStatusDto levelStatusDto) {
        return new LevelStatus(levelStatusDto.isFinished(), levelStatusDto.isExcellent());
    }

    private LevelStatusDto getLevelStatusDto(LevelStatus levelStatus) {
        return new LevelStatusDto(levelStatus.isFinished(), levelStatus.isExcellent());
    }

    public Map<Integer, LevelStatus> getLevelsStatuses() {
        // When the key was never written, getString returns an empty string, and the code then
        // relies on the null checks below.
        String gameProgressJson = gameProgressPreferences.getString(GAME_PROGRESS_JSON);
        GameProgressDto gameProgressDto = gameProgressFromJson(gameProgressJson);
        Map<Integer, LevelStatus> levelStatusMap;
        // If the parse gives null or has no map, the result is an immutable empty map, so callers
        // must not add to it.
        if (gameProgressDto != null && gameProgressDto.getLevelStatuses() != null) {
            levelStatusMap = new HashMap<Integer, LevelStatus>();
            for (ObjectMap.Entry<String, LevelStatusDto> entry : gameProgressDto.getLevelStatuses().entries()) {
                // Keys are decimal strings in JSON, so "3" becomes level 3. A key that is not
                // numeric makes parseInt throw NumberFormatException.
                levelStatusMap.put(Integer.parseInt(entry.key), getLevelStatus(entry.value));
            }
        } else {
            // The populated branch returns a new HashMap, so changing it does not write anything
            // back to storage.
            levelStatusMap = Collections.emptyMap();
        }
        return levelStatusMap;
    }

    public void setLevelStatus(int levelId, LevelStatus levelStatus) {
        // This is a read, modify and write of the whole document. Other levels' entries are kept
        // because they are parsed back in before the one entry is replaced.
        String gameProgressJson = gameProgressPreferences.getString(GAME_PROGRESS_JSON);
        GameProgressDto gameProgressDto = gameProgressFromJson(gameProgressJson);
        if (gameProgressDto == null) {
            gameProgressDto = new GameProgressDto();
        }
        if (gameProgressDto.getLevelStatuses() == null) {
            gameProgressDto.setLevelStatuses(new ObjectMap<String, LevelStatusDto>());
        }
        // Putting a status under an existing id overwrites the old one. For example,
        // setLevelStatus(3, s) replaces whatever was stored under "3".
        gameProgressDto.getLevelStatuses().put(Integer.toString(levelId), getLevelStatusDto(levelStatus));
        gameProgressPreferences.putString(GAME_PROGRESS_JSON, gameProgressToJson(gameProgressDto));
        // flush persists the change; without it the new value might not survive a restart.
        gameProgressPreferences.flush();
    }
}
