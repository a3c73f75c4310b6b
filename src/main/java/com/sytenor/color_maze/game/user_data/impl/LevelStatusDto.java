/*
 * Mutable, JSON-serializable copy of LevelStatus, so that the immutable domain class stays
 * separate from the serialized form.
 */
package com.sytenor.color_maze.game.user_data.impl;

public class LevelStatusDto {
    private boolean finished;
    private boolean excellent;

    /**
     * The libGDX Json reflection reader needs a no-argument constructor, then fills the fields.
     */
    public LevelStatusDto() {
    }

    public LevelStatusDto(boolean finished, boolean excellent) {
        this.finished = finished;
        this.excellent = excellent;
    }

    public boolean isExcellent() {
        return excellent;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setExcellent(boolean excellent) {
        this.excellent = excellent;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }
}
