/*
 * Holds the state all shown segment kinds share: orientation, geometry, type, coordinates and
 * renderer, set once in the constructor with no setters. Side queries go to the geometry together
 * with the stored orientation. Both render calls pass the renderer the subclass's
 * getRenderingParameters result along with the layout, the orientation and the target Pixmap.
 */
package com.sytenor.color_maze.maze.segment.impl;

import com.badlogic.gdx.graphics.Pixmap;
import com.sytenor.color_maze.maze.MazePoint;
import com.sytenor.color_maze.maze.WorldSideEnum;
import com.sytenor.color_maze.maze.rendering.MazeSegmentRenderer;
import com.sytenor.color_maze.maze.rendering.RenderingLayout;
import com.sytenor.color_maze.maze.rendering.RenderingProperties;
import com.sytenor.color_maze.maze.segment.MazeSegment;
import com.sytenor.color_maze.maze.segment.MazeSegmentTypeEnum;
import com.sytenor.color_maze.maze.segment.SegmentGeometryEnum;

public abstract class AbstractMazeSegment implements MazeSegment {

	private WorldSideEnum segmentOrientation;
	private SegmentGeometryEnum segmentGeometry;
	private MazeSegmentTypeEnum mazeSegmentType;
	private MazePoint coordinates;
	private MazeSegmentRenderer mazeSegmentRenderer;

	/**
	 * Stores the arguments as given with no null checks, so a null geometry makes isSideOpen throw
	 * NullPointerException and a null renderer makes both render calls throw it.
	 */
	public AbstractMazeSegment(WorldSideEnum segmentOrientation, SegmentGeometryEnum segmentGeometry,
			MazeSegmentTypeEnum mazeSegmentType, MazePoint coordinates, MazeSegmentRenderer mazeSegmentRenderer) {
		this.segmentOrientation = segmentOrientation;
		this.segmentGeometry = segmentGeometry;
		this.mazeSegmentType = mazeSegmentType;
		this.coordinates = coordinates;
		this.mazeSegmentRenderer = mazeSegmentRenderer;
	}

	@Override
	public MazePoint getCoordinates() {
		return coordinates;
	}

	protected MazeSegmentRenderer getMazeSegmentRenderer() {
		return mazeSegmentRenderer;
	}

	@Override
	public MazeSegmentTypeEnum getMazeSegmentType() {
		return mazeSegmentType;
	}

	/**
	 * Subclasses build the properties the renderer draws from. It is called anew on every render
	 * call, so changes to subclass state show on the next render.
	 */
	protected abstract RenderingProperties getRenderingParameters();

	protected SegmentGeometryEnum getSegmentGeometry() {
		return segmentGeometry;
	}

	protected WorldSideEnum getSegmentOrientation() {
		return segmentOrientation;
	}

	@Override
	public boolean isSideOpen(WorldSideEnum wse) {
		return segmentGeometry.isSideOpen(segmentOrientation, wse);
	}

	/**
	 * Dynamic and static rendering pass identical arguments and differ only in which renderer
	 * method they invoke.
	 */
	@Override
	public void renderDynamicContent(final RenderingLayout renderingLayout, final Pixmap parent) {
		getMazeSegmentRenderer().renderDynamicContent(getRenderingParameters(), renderingLayout,
				getSegmentOrientation(), parent);
	}

	@Override
	public void renderStaticContent(RenderingLayout renderingLayout, Pixmap parent) {
		getMazeSegmentRenderer().renderStaticContent(getRenderingParameters(), renderingLayout,
				getSegmentOrientation(), parent);
	}

}
