/*
 * Carries one segment entry of a level definition. The segment factories read its properties to
 * build maze segments, and each factory reads only the properties its segment type takes: start
 * and finish read orientation and position, while the way factories also read geometry plus either
 * the color id or the nested feature.
 */
package com.sytenor.color_maze.level.loading.dto;

import com.sytenor.color_maze.level.loading.SegmentClassEnum;
import com.sytenor.color_maze.maze.WorldSideEnum;
import com.sytenor.color_maze.maze.segment.SegmentGeometryEnum;

/**
*	Data transfer object to store data of maze segment which is read from the level definition.
*/
public class MazeSegmentDto {
	/**
	 * Null means the segment has no color; ColorableWayMazeSegmentFactory maps null to 0.0f and
	 * any id to 1.0f.
	 */
	private String colorId;
	/**
	 * Read only by FeaturedWayMazeSegmentFactory, which fails on null, so featured way entries
	 * must set it.
	 */
	private FeatureDto feature;
	/**
	 * Primitive int, so an unset coordinate reads as 0; the factories combine X and Y into a new
	 * MazePoint.
	 */
	private int positionX;
	private int positionY;
	private SegmentClassEnum segmentClass;
	private WorldSideEnum segmentOrientation;
	private SegmentGeometryEnum waySegmentGeometry;
	
	public String getColorId() {
		return colorId;
	}
	public FeatureDto getFeature() {
		return feature;
	}
	public int getPositionX() {
		return positionX;
	}
	public int getPositionY() {
		return positionY;
	}
	public SegmentClassEnum getSegmentClass() {
		return segmentClass;
	}
	public WorldSideEnum getSegmentOrientation() {
		return segmentOrientation;
	}
	public SegmentGeometryEnum getWaySegmentGeometry() {
		return waySegmentGeometry;
	}
	public void setColorId(String colorId) {
		this.colorId = colorId;
	}
	public void setFeature(FeatureDto feature) {
		this.feature = feature;
	}
	public void setPositionX(int positionX) {
		this.positionX = positionX;
	}
	public void setPositionY(int positionY) {
		this.positionY = positionY;
	}
	public void setSegmentClass(SegmentClassEnum segmentClass) {
		this.segmentClass = segmentClass;
	}
	public void setSegmentOrientation(WorldSideEnum segmentOrientation) {
		this.segmentOrientation = segmentOrientation;
	}
	public void setWaySegmentGeometry(SegmentGeometryEnum waySegmentGeometry) {
		this.waySegmentGeometry = waySegmentGeometry;
	}
}
