/*
 * Pairs one tip text with the maze segment the demo arrow should point at; both are fixed at
 * construction.
 */
package com.sytenor.color_maze.demo;

import com.sytenor.color_maze.maze.segment.MazeSegment;

public class DemoStep {
	private MazeSegment mazeSegmentToPoint;
	private String tipText;
	
	public DemoStep(String tipText, MazeSegment mazeSegmentToPoint) {
		this.tipText = tipText;
		this.mazeSegmentToPoint = mazeSegmentToPoint;
	}
	
	public MazeSegment getMazeSegmentToPoint() {
		return mazeSegmentToPoint;
	}
	
	public String getTipText() {
		return tipText;
	}
}
