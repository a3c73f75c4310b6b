/*
 * A pencil whose 3D model is tinted with a colour looked up by id in a shared map and drawn at a
 * stored position. The position is its only transform, because render rebuilds the transform from
 * identity each frame.
 */
package com.sytenor.color_maze.scene.entity.impl;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g3d.Environment;
import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.graphics.g3d.ModelBatch;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.graphics.g3d.attributes.ColorAttribute;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Disposable;
import com.sytenor.color_maze.resource.ResourcesFactory;
import com.sytenor.color_maze.resource.descriptor.ModelResourceEnum;
import com.sytenor.color_maze.scene.entity.ModelBased;
import com.sytenor.color_maze.scene.entity.Movable;
import com.sytenor.color_maze.util.DisposableUtils;

import java.util.Map;

public class Pencil implements Disposable, ModelBased, Movable {
    private static final String PENCIL_COLOR_MATERIAL_NAME = "pencilColor";
    private String colorId;
    private Vector3 position = new Vector3();
    private Map<String, Color> colorMap;
    private ModelInstance pencilModelInstance;

    public Pencil(Map<String, Color> colorMap,
                  String initialColor,
                  ResourcesFactory resourcesFactory) {
        this.colorMap = colorMap;
        final Model pencilModel = resourcesFactory.getResource(ModelResourceEnum.PENCIL);
        pencilModelInstance = new ModelInstance(pencilModel);
        // Applies the starting colour, so the initial id must be a key of colorMap.
        setColor(initialColor);
    }

    @Override
    public void dispose() {
        DisposableUtils.disposeAllDisposables(this);
    }

    public String getColor() {
        return colorId;
    }

    @Override
    public Vector3 getPosition() {
        // Returns a copy, so changing the result does not move the pencil.
        return new Vector3(position);
    }

    @Override
    public void render(ModelBatch modelBatch, Environment environment, float deltaTime) {
        // Resetting to identity first stops translations from accumulating across frames.
        pencilModelInstance.transform.idt();
        pencilModelInstance.transform.translate(position);
        modelBatch.render(pencilModelInstance, environment);
    }

    public void setColor(String colorId) {
        // Copied so that mul does not alter the shared map's colour. An unknown id yields null and
        // fails here.
        Color modelColor = new Color(colorMap.get(colorId));
        // Darkens all four components, alpha included: (1, 0.5, 0, 1) becomes (0.8, 0.4, 0, 0.8).
        modelColor.mul(0.8f);
        pencilModelInstance.getMaterial(PENCIL_COLOR_MATERIAL_NAME)
                .set(ColorAttribute.createDiffuse(modelColor));
        // Stored last, so if the material lookup fails the previous id is kept.
        this.colorId = colorId;
    }

    @Override
    public void setPosition(float x, float y, float z) {
        this.position = new Vector3(x, y, z);
    }
}
