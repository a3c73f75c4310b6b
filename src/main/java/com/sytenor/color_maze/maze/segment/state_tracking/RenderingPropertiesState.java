package com.sytenor.color_maze.maze.segment.state_tracking;

/**
 * Represents state of rendering properties of maze segment. For example segment color, layout (empty, wall, etc.), blocked/unblocked state etc.
 */
public interface RenderingPropertiesState extends State {

}
