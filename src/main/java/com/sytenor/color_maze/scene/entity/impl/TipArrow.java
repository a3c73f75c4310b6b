/*
 * An animated arrow drawn at a stored position. It loops its rotation animation while visible and
 * draws nothing when hidden.
 */
package com.sytenor.color_maze.scene.entity.impl;

import com.badlogic.gdx.graphics.g3d.Environment;
import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.graphics.g3d.ModelBatch;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.graphics.g3d.utils.AnimationController;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Disposable;
import com.sytenor.color_maze.resource.ResourcesFactory;
import com.sytenor.color_maze.resource.descriptor.ModelResourceEnum;
import com.sytenor.color_maze.scene.entity.ModelBased;
import com.sytenor.color_maze.scene.entity.Movable;
import com.sytenor.color_maze.util.DisposableUtils;

public class TipArrow implements Disposable, ModelBased, Movable {
    private static final String ANIMATION_NAME = "OZRotation";
    private Vector3 position = new Vector3();
    /**
     * Starts visible. When false, render skips both drawing and the animation update.
     */
    private boolean visible = true;
    private ModelInstance arrowModelInstance;
    private AnimationController controller;

    public TipArrow(final ResourcesFactory resourcesFactory) {
        final Model arrowModel = resourcesFactory.getResource(ModelResourceEnum.TIP_ARROW);
        arrowModelInstance = new ModelInstance(arrowModel);
        controller = new AnimationController(arrowModelInstance);
        // A loop count of -1 repeats the animation indefinitely. The model must contain an
        // animation with this name.
        controller.setAnimation(ANIMATION_NAME, -1);
    }

    @Override
    public void dispose() {
        DisposableUtils.disposeAllDisposables(this);
    }

    @Override
    public Vector3 getPosition() {
        return new Vector3(position);
    }

    @Override
    public void render(ModelBatch modelBatch, Environment environment, float deltaTime) {
        if (visible) {
            // The animation advances only while the arrow is visible, so a hidden arrow resumes
            // its rotation where it stopped.
            controller.update(deltaTime);
            // The animation drives node transforms, so rebuilding the instance transform from
            // identity places the arrow without cancelling its rotation.
            arrowModelInstance.transform.idt();
            arrowModelInstance.transform.translate(position);
            modelBatch.render(arrowModelInstance, environment);
        }
    }

    @Override
    public void setPosition(float x, float y, float z) {
        // Replaces the vector rather than mutating it, so copies handed out by getPosition stay
        // unchanged.
        this.position = new Vector3(x, y, z);
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
