package com.sytenor.color_maze.maze.segment.state_tracking;

/**
 * Holds configuration required to track {@link com.sytenor.color_maze.maze.segment.MazeSegment} state change.
 */
public final class StateTrackingDescriptor {

    /**
     * Annotation type placed on segment methods. Calling such a method marks the state as dirty.
     */
    private Class annotation;
    private boolean initiallyDirty;
    /**
     * Interface that the proxy gets and that declares isDirty and clean. It also serves as the key
     * for this state in the handler.
     */
    private Class stateInterface;

    /**
     * Each descriptor should name its own annotation and state interface. When two share one, the
     * later descriptor overwrites the earlier one in the handler maps.
     */
    public StateTrackingDescriptor(Class annotation, boolean initiallyDirty, Class stateInterface) {
        this.annotation = annotation;
        this.initiallyDirty = initiallyDirty;
        this.stateInterface = stateInterface;
    }

    /**
     * Returns annotation that is used to mark methods that change state.
     * @return annotation that is used to mark methods that change state.
     */
    public Class getAnnotation() {
        return annotation;
    }

    /**
     * Returns state interface.
     * @return state interface.
     */
    public Class getStateInterface() {
        return stateInterface;
    }

    /**
     * Indication whether state should considered as dirty on start.
     * @return true if state should considered as dirty on start.
     */
    public boolean isInitiallyDirty() {
        return initiallyDirty;
    }
}
