/*
 * Contract for driving a demo: nextStep advances through steps, separate calls render the 3D part
 * and the UI, and visibility can be toggled.
 */
package com.sytenor.color_maze.demo.player;

import com.badlogic.gdx.graphics.g3d.Environment;
import com.badlogic.gdx.graphics.g3d.ModelBatch;
import com.sytenor.color_maze.maze.segment.MazeSegment;

public interface DemoPlayer {
	void renderModel(ModelBatch modelBatch, Environment environment, float delta);
	
	void renderUI(float delta);
	
	boolean nextStep();
	
	MazeSegment getMazeSegmentToPoint();
	
	public void setVisible(boolean visible);
}
