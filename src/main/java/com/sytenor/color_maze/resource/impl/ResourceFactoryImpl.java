/*
 * Looks up resources in a shared AssetManager by descriptor id, returning them cast to whatever
 * type the caller assigns.
 */
package com.sytenor.color_maze.resource.impl;

import com.badlogic.gdx.assets.AssetManager;
import com.sytenor.color_maze.resource.ResourceDescriptor;
import com.sytenor.color_maze.resource.ResourcesFactory;

public class ResourceFactoryImpl implements ResourcesFactory {
    private AssetManager assetManager;

    public ResourceFactoryImpl(final AssetManager assetManager) {
        this.assetManager = assetManager;
    }

    @Override
    public <T> T getResource(final ResourceDescriptor resourceDescriptor) {
        // Unchecked cast: a wrong target type fails with ClassCastException at the caller.
        return (T) assetManager.get(resourceDescriptor.getResourceId());
    }
}
