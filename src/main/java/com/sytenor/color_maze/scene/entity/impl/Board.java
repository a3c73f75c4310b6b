/*
 * Builds the 3D board for a maze. A maze renderer draws the maze into a texture, which becomes the
 * diffuse texture of the board model's paper node. The paper and its eight border nodes are then
 * stretched to the texture's pixel size times a world size per pixel. The paper's bounding box,
 * computed once, is the reference for mapping between cells and world space both ways: pickCell
 * turns a ray into a cell, and getPaperCellWorldSquare turns a cell into a world square. Cells
 * count from the paper's top-left corner, x rightwards and y downwards.
 */
package com.sytenor.color_maze.scene.entity.impl;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g3d.Environment;
import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.graphics.g3d.ModelBatch;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.graphics.g3d.attributes.TextureAttribute;
import com.badlogic.gdx.graphics.g3d.model.Node;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.math.collision.BoundingBox;
import com.badlogic.gdx.math.collision.Ray;
import com.badlogic.gdx.utils.Disposable;
import com.sytenor.color_maze.math.Square;
import com.sytenor.color_maze.maze.Maze;
import com.sytenor.color_maze.maze.MazePoint;
import com.sytenor.color_maze.maze.rendering.MazeRenderer;
import com.sytenor.color_maze.maze.rendering.impl.DefaultMazeRenderer;
import com.sytenor.color_maze.resource.ResourcesFactory;
import com.sytenor.color_maze.resource.descriptor.ModelResourceEnum;
import com.sytenor.color_maze.scene.entity.ModelBased;
import com.sytenor.color_maze.util.DisposableUtils;
import com.sytenor.color_maze.util.DontDispose;

import java.util.Map;

public class Board implements Disposable, ModelBased {

    /**
     * Border width in model units. The border scale formula treats the unstretched top and bottom
     * borders as 1 + 2 × this long.
     */
    private static final float BOARDER_THICKNESS = 0.062f;
    private static final String BOTTOM_BORDER_LEFT_SIDE_NODE_NAME = "bottomBorder_leftSide";
    private static final String BOTTOM_BORDER_NODE_NAME = "bottomBorder";
    private static final String BOTTOM_BORDER_RIGHT_SIDE_NODE_NAME = "bottomBorder_rightSide";
    private static final String LEFT_BORDER_NODE_NAME = "leftBorder";
    /**
     * The paper node's modelled width and height before scaling. Because it is 1, the paper scale
     * factors equal the final sizes.
     */
    private static final int ORIGINAL_PAPER_SIZE = 1;
    private static final String PAPER_NODE_NAME = "paper";
    private static final String RIGHT_BORDER_NODE_NAME = "rightBorder";

    private static final String TOP_BORDER_LEFT_SIDE_NODE_NAME = "topBorder_leftSide";
    private static final String TOP_BORDER_NODE_NAME = "topBorder";
    private static final String TOP_BORDER_RIGHT_SIDE_NODE_NAME = "topBorder_rightSide";
    /**
     * Lazily computed world bounds of the paper. They stay valid because the paper is only scaled
     * in the constructor.
     */
    private BoundingBox paperBounds;
    /**
     * World units per texture pixel. One cell spans renderedFullCellSize pixels, so a cell's world
     * size is their product.
     */
    private float paperPixelWorldSize;
    private MazeRenderer mazeRenderer;

    private int renderedFullCellSize;
    @DontDispose
    private Model boardModel;
    private ModelInstance boardModelInstance;
    @DontDispose
    private Texture paperTexture;

    /**
     * Order matters: the renderer must exist to give the cell size and texture, and the texture
     * must be built before scaling reads its dimensions. Only the paper node's first mesh part
     * receives the maze texture.
     */
    public Board(Maze maze,
                 Map<String, Color> colorMap,
                 int mazeDrawingCellSize,
                 float paperPixelWorldSize,
                 ResourcesFactory resourcesFactory) {
        this.paperPixelWorldSize = paperPixelWorldSize;
        mazeRenderer = new DefaultMazeRenderer(maze, mazeDrawingCellSize, colorMap);
        renderedFullCellSize = mazeRenderer.getRenderedFullCellSize();
        boardModel = resourcesFactory.getResource(ModelResourceEnum.BOARD);
        boardModelInstance = new ModelInstance(boardModel);
        paperTexture = mazeRenderer.buildMazeTexture();
        Node.getNode(boardModelInstance.nodes, PAPER_NODE_NAME, true, true)
                .parts
                .get(0)
                .material
                .set(new TextureAttribute(TextureAttribute.createDiffuse(paperTexture)));
        scaleBoardModelInstance(boardModelInstance, paperPixelWorldSize);
    }

    private MazePoint getCellByWorldCoordinates(float x, float y) {
        // Example: with 10-pixel cells and 0.01 world units per pixel, a cell is 0.1 wide, so x =
        // 0.25 gives floor(2.5) = 2. Floor rather than a cast maps small negative offsets to -1
        // instead of 0.
        final int cellX = (int) Math.floor(x / (renderedFullCellSize * paperPixelWorldSize));
        final int cellY = (int) Math.floor(y / (renderedFullCellSize * paperPixelWorldSize));
        return new MazePoint(cellX, cellY);
    }

    private BoundingBox getPaperBounds() {
        if (paperBounds == null) {
            // Node.calculateBoundingBox uses the node's world transform, so this must run after
            // scaleBoardModelInstance has recomputed it.
            final Node node = Node.getNode(boardModelInstance.nodes, PAPER_NODE_NAME, true, true);
            paperBounds = new BoundingBox();
            node.calculateBoundingBox(paperBounds);
        }
        return paperBounds;
    }

    /**
     * Sets each node's scale and translation, then recomputes its local and world transforms so
     * the changes take effect. Every named node must exist; lookups are recursive and ignore case.
     */
    private void scaleBoardModelInstance(final ModelInstance modelInstance, final float paperPixelSize) {
        // Example: a 512 by 256 texture at 0.002 per pixel gives a paper 1.024 by 0.512.
        final float paperWidth = paperTexture.getWidth() * paperPixelSize;
        final float paperHeight = paperTexture.getHeight() * paperPixelSize;

        final Node paperNode = Node.getNode(modelInstance.nodes, PAPER_NODE_NAME, true, true);
        paperNode.scale.x = paperWidth;
        paperNode.scale.y = paperHeight;
        paperNode.calculateLocalTransform();
        paperNode.calculateWorldTransform();

        final Node leftBorderNode = Node.getNode(modelInstance.nodes, LEFT_BORDER_NODE_NAME, true, true);
        leftBorderNode.scale.y = paperHeight;
        // The paper grows symmetrically about its centre, so each side border moves by half the
        // width change: -(1.024 - 1) / 2 = -0.012 in the example.
        leftBorderNode.translation.x = -(paperWidth - ORIGINAL_PAPER_SIZE) / 2;
        leftBorderNode.calculateLocalTransform();
        leftBorderNode.calculateWorldTransform();

        final Node rightBorderNode = Node.getNode(modelInstance.nodes, RIGHT_BORDER_NODE_NAME, true, true);
        rightBorderNode.scale.y = paperHeight;
        rightBorderNode.translation.x = (paperWidth - ORIGINAL_PAPER_SIZE) / 2;
        rightBorderNode.calculateLocalTransform();
        rightBorderNode.calculateWorldTransform();

        final Node topBorderNode = Node.getNode(modelInstance.nodes, TOP_BORDER_NODE_NAME, true, true);
        // Stretches the length from 1 + 2 × thickness to paperWidth + 2 × thickness so the border
        // spans the corner pieces: 1.148 / 1.124 ≈ 1.021 in the example, with y moved by (0.512 -
        // 1) / 2 = -0.244.
        topBorderNode.scale.x = (2 * BOARDER_THICKNESS + paperWidth) / (2 * BOARDER_THICKNESS + ORIGINAL_PAPER_SIZE);
        topBorderNode.translation.y = (paperHeight - ORIGINAL_PAPER_SIZE) / 2;
        topBorderNode.calculateLocalTransform();
        topBorderNode.calculateWorldTransform();

        // Corner pieces are only moved, by half the change in both width and height, never scaled.
        final Node topBorderLeftSideNode = Node.getNode(modelInstance.nodes, TOP_BORDER_LEFT_SIDE_NODE_NAME, true, true);
        topBorderLeftSideNode.translation.x = -(paperWidth - ORIGINAL_PAPER_SIZE) / 2;
        topBorderLeftSideNode.translation.y = (paperHeight - ORIGINAL_PAPER_SIZE) / 2;
        topBorderLeftSideNode.calculateLocalTransform();
        topBorderLeftSideNode.calculateWorldTransform();

        final Node topBorderRightSideNode = Node.getNode(modelInstance.nodes, TOP_BORDER_RIGHT_SIDE_NODE_NAME, true, true);
        topBorderRightSideNode.translation.x = (paperWidth - ORIGINAL_PAPER_SIZE) / 2;
        topBorderRightSideNode.translation.y = (paperHeight - ORIGINAL_PAPER_SIZE) / 2;
        topBorderRightSideNode.calculateLocalTransform();
        topBorderRightSideNode.calculateWorldTransform();

        final Node bottomBorderNode = Node.getNode(modelInstance.nodes, BOTTOM_BORDER_NODE_NAME, true, true);
        bottomBorderNode.scale.x = (2 * BOARDER_THICKNESS + paperWidth) / (2 * BOARDER_THICKNESS + ORIGINAL_PAPER_SIZE);
        bottomBorderNode.translation.y = -(paperHeight - ORIGINAL_PAPER_SIZE) / 2;
        bottomBorderNode.calculateLocalTransform();
        bottomBorderNode.calculateWorldTransform();

        final Node bottomBorderLeftSideNode = Node.getNode(modelInstance.nodes, BOTTOM_BORDER_LEFT_SIDE_NODE_NAME, true, true);
        bottomBorderLeftSideNode.translation.x = -(paperWidth - ORIGINAL_PAPER_SIZE) / 2;
        bottomBorderLeftSideNode.translation.y = -(paperHeight - ORIGINAL_PAPER_SIZE) / 2;
        bottomBorderLeftSideNode.calculateLocalTransform();
        bottomBorderLeftSideNode.calculateWorldTransform();

        final Node bottomBorderRightSideNode = Node.getNode(modelInstance.nodes, BOTTOM_BORDER_RIGHT_SIDE_NODE_NAME, true, true);
        bottomBorderRightSideNode.translation.x = (paperWidth - ORIGINAL_PAPER_SIZE) / 2;
        bottomBorderRightSideNode.translation.y = -(paperHeight - ORIGINAL_PAPER_SIZE) / 2;
        bottomBorderRightSideNode.calculateLocalTransform();
        bottomBorderRightSideNode.calculateWorldTransform();
    }

    @Override
    public void dispose() {
        DisposableUtils.disposeAllDisposables(this);
    }

    public BoundingBox getBounds() {
        // Returns a new box on each call, covering the whole model instance including the borders,
        // unlike the cached paper bounds.
        final BoundingBox boundingBox = new BoundingBox();
        boardModelInstance.calculateBoundingBox(boundingBox);
        return boundingBox;
    }

    public float getCellWorldSize() {
        return renderedFullCellSize * paperPixelWorldSize;
    }

    public Square<Float> getPaperCellWorldSquare(int cellX, int cellY) {
        final BoundingBox paperBounds = getPaperBounds();
        // Gives the cell's left edge x and top edge y in world space, plus its side; y shrinks as
        // cellY grows. Example: cell (2, 1), cell size 0.1, paper 1.024 by 0.512 gives x = 0.2 -
        // 0.512 = -0.312 and y = 0.256 - 0.1 = 0.156.
        return new Square<Float>(cellX * paperPixelWorldSize * renderedFullCellSize - paperBounds.getWidth() / 2,
                paperBounds.getHeight() / 2 - cellY * paperPixelWorldSize * renderedFullCellSize,
                renderedFullCellSize * paperPixelWorldSize);
    }

    public Square<Float> getPaperCellWorldSquare(MazePoint mazeCell) {
        return getPaperCellWorldSquare(mazeCell.getCellX(), mazeCell.getCellY());
    }

    public float getPaperZCoordinate() {
        // The paper's upper z extent, its top surface.
        return getPaperBounds().getMax(new Vector3()).z;
    }

    public MazePoint pickCell(final Ray ray) {
        final BoundingBox paperBounds = getPaperBounds();
        final Vector3 intersection = new Vector3();
        // Returns null when the ray misses the paper.
        if (!Intersector.intersectRayBounds(ray, paperBounds, intersection)) {
            return null;
        }
        // Shifts x by half the width and flips y about half the height, so the paper's top-left
        // corner maps to (0, 0) before dividing into cells.
        return getCellByWorldCoordinates(intersection.x + paperBounds.getWidth() / 2,
                paperBounds.getHeight() / 2 - intersection.y);
    }

    @Override
    public void render(final ModelBatch modelBatch, final Environment environment, float deltaTime) {
        modelBatch.render(boardModelInstance, environment);
    }

    public void updatePaper() {
        // Redraws through the renderer that built paperTexture.
        mazeRenderer.updateMazeTexture();
    }
}
