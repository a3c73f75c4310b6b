package com.sytenor.color_maze.maze.rendering;

/**
 * Interface aggregating all the variable properties that maze segment can have while rendering. This is more like config structure rather than functional one.
 *
 */
public interface RenderingProperties {}
