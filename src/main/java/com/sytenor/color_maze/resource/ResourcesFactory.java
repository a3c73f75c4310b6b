package com.sytenor.color_maze.resource;

/**
 * Component that allows to access loaded resources.
 */
public interface ResourcesFactory {

    /**
     * Returns needed resource.
     * @param descriptor resource key.
     * @param <T> resource type.
     * @return needed resource.
     */
    <T> T getResource(ResourceDescriptor descriptor);
}
