/*
 * Immutable record of one level's progress: whether it was finished and whether it was finished
 * with an excellent result.
 */
package com.sytenor.color_maze.game.user_data;

public class LevelStatus {
    private boolean finished;
    private boolean excellent;

    public LevelStatus(boolean finished, boolean excellent) {
        this.finished = finished;
        this.excellent = excellent;
    }

    public boolean isExcellent() {
        return excellent;
    }

    public boolean isFinished() {
        return finished;
    }

}
