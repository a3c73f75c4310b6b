package com.sytenor.color_maze.resource;

/**
 * Base interface for all resources enums.
 */
public interface ResourceDescriptor {

    /**
     * Java type the resource is loaded as.
     */
    Class getResourceClass();

    /**
     * Path of the resource file.
     */
    String getResourceId();
}
