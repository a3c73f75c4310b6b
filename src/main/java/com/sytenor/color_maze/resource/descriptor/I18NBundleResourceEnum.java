/*
 * Names the base path of an I18NBundle resource, marked for the game play category.
 */
package com.sytenor.color_maze.resource.descriptor;

import com.badlogic.gdx.utils.I18NBundle;
import com.sytenor.color_maze.resource.ResourceDescriptor;
import com.sytenor.color_maze.resource.category.GamePlay;

/**
 * I18N bundles.
 */
public enum I18NBundleResourceEnum implements ResourceDescriptor {

    /**
     * The id is a base name with no file extension, unlike the other descriptors.
     */
    @GamePlay COMMON {
        @Override
        public String getResourceId() {
            return "i18nbundles/common";
        }
    };

    @Override
    public Class getResourceClass() {
        return I18NBundle.class;
    }
}
