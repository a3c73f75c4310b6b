/*
 * Renderable screen content that supplies its input processor and reacts to resizes.
 */
package com.sytenor.color_maze.scene;

import com.badlogic.gdx.InputProcessor;

public interface Scene {
    
    InputProcessor getInputProcessor();

    void render(float delta);

    void resize(int width, int height);       
}
