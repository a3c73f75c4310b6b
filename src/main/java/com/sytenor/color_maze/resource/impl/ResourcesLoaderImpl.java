/*
 * Loads game assets by category. A category is an annotation class, and each constant of the six
 * descriptor enums whose field carries that annotation is queued into one lazily created
 * AssetManager, which is then drained synchronously. Two sets remember which categories and which
 * descriptors are done, so repeated or overlapping requests queue nothing twice. Once a category
 * has been loaded, getResourcesFactory hands out a factory reading from the same manager.
 */
package com.sytenor.color_maze.resource.impl;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGeneratorLoader;
import com.badlogic.gdx.utils.Disposable;
import com.sytenor.color_maze.resource.ResourceDescriptor;
import com.sytenor.color_maze.resource.ResourcesFactory;
import com.sytenor.color_maze.resource.ResourcesLoader;
import com.sytenor.color_maze.resource.descriptor.FontGeneratorResourceEnum;
import com.sytenor.color_maze.resource.descriptor.I18NBundleResourceEnum;
import com.sytenor.color_maze.resource.descriptor.ModelResourceEnum;
import com.sytenor.color_maze.resource.descriptor.PixmapResourceEnum;
import com.sytenor.color_maze.resource.descriptor.SkinResourceEnum;
import com.sytenor.color_maze.resource.descriptor.SoundResourceEnum;
import com.sytenor.color_maze.util.DisposableUtils;

import java.lang.annotation.Annotation;
import java.util.HashSet;
import java.util.Set;

public class ResourcesLoaderImpl implements Disposable, ResourcesLoader {
    private AssetManager assetManager;
    private ResourcesFactory resourcesFactory;
    /**
     * Categories whose loadResources call completed; a category is added only after finishLoading
     * returns.
     */
    private Set<Class> loadedCategories = new HashSet<Class>();
    /**
     * Descriptors already queued, so a descriptor annotated with several categories is loaded
     * once.
     */
    private Set<ResourceDescriptor> loadedResources = new HashSet<ResourceDescriptor>();

    /**
     * Reads the annotation from the enum constant's public static field, found by the constant's
     * name. Descriptors must therefore be enum constants, or the cast to Enum fails.
     */
    private void loadResources(final Class categoryAnnotationClass,
                               final AssetManager assetManager,
                               final ResourceDescriptor[] resourceDescriptors) {
        for (ResourceDescriptor resourceDescriptor : resourceDescriptors) {
            if (loadedResources.contains(resourceDescriptor))
                continue;
            try {
                Annotation annotation =
                        resourceDescriptor.getClass()
                                .getField(((Enum) resourceDescriptor).name())
                                .getAnnotation(categoryAnnotationClass);
                if (annotation != null) {
                    assetManager.load(resourceDescriptor.getResourceId(), resourceDescriptor.getResourceClass(), null);
                    loadedResources.add(resourceDescriptor);
                }

            } catch (NoSuchFieldException ex) {
                // A field not found under the constant's name is reported as an unchecked error
                // rather than skipped.
                throw new IllegalStateException(ex.getMessage(), ex);
            }

        }
    }

    @Override
    public void dispose() {
        DisposableUtils.disposeAllDisposables(this);
    }

    @Override
    public ResourcesFactory getResourcesFactory() {
        // Created on the first call and reused afterwards. It needs a prior loadResources call,
        // since that call is what creates the manager.
        if (resourcesFactory == null) {
            if (assetManager == null) {
                throw new IllegalStateException("No resources loaded");
            }
            resourcesFactory = new ResourceFactoryImpl(assetManager);
        }
        return resourcesFactory;
    }

    @Override
    public boolean isCategoryLoaded(Class category) {
        return loadedCategories.contains(category);
    }

    @Override
    public void loadResources(final Class category) {
        if (loadedCategories.contains(category)) {
            return;
        }
        if (assetManager == null) {
            // FreeTypeFontGenerator has no default loader, so one resolving internal files is
            // registered before any font generator is queued.
            assetManager = new AssetManager();
            assetManager.setLoader(FreeTypeFontGenerator.class,
                    new FreeTypeFontGeneratorLoader(new InternalFileHandleResolver()));
        }
        loadResources(category, assetManager, ModelResourceEnum.values());
        loadResources(category, assetManager, PixmapResourceEnum.values());
        loadResources(category, assetManager, SkinResourceEnum.values());
        loadResources(category, assetManager, SoundResourceEnum.values());
        loadResources(category, assetManager, FontGeneratorResourceEnum.values());
        loadResources(category, assetManager, I18NBundleResourceEnum.values());
        // Blocks until every queued asset is loaded, so the resources are available as soon as
        // this method returns.
        assetManager.finishLoading();
        loadedCategories.add(category);
    }
}
