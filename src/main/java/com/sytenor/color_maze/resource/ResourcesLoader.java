package com.sytenor.color_maze.resource;

/**
 * Component that loads resource categories.
 */
public interface ResourcesLoader {

    /**
     * Returns resources factory.
     * @return resources factory.
     */
    ResourcesFactory getResourcesFactory();

    /**
     * Indication whether needed resource category is loaded.
     * @param category resource category.
     * @return true if needed resource category is already loaded. Otherwise - false.
     */
    boolean isCategoryLoaded(Class category);

    /**
     * Loads needed resource category.
     * @param category resource category.
     */
    void loadResources(Class category);
}
