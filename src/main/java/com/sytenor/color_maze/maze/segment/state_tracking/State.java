package com.sytenor.color_maze.maze.segment.state_tracking;

/**
 * Base of every state tracking interface. The proxy answers isDirty and clean itself, once for
 * each interface, without calling the segment.
 */
public interface State {

    /**
     * Checks whether proxied maze segment needs rendering.
     * @return true if maze segment needs rendering, otherwise - false.
     */
    boolean isDirty();

    /**
     * Resets state, assuming that proxied maze segment was rendered.
     */
    void clean();
}
