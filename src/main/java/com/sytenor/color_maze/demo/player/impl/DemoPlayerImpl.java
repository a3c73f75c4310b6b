/*
 * Plays a DemoScenario one step at a time, placing a 3D tip arrow over each step's maze cell on
 * the board and showing the step's text in a tip widget on a private UI stage. nextStep pulls from
 * a single iterator, so a scenario plays once and cannot be rewound. renderModel draws the arrow
 * and renderUI draws the stage, both only while visible is true, but the stage still acts while
 * hidden. getMazeSegmentToPoint needs one successful nextStep first, because currentStep starts
 * null.
 */
package com.sytenor.color_maze.demo.player.impl;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g3d.Environment;
import com.badlogic.gdx.graphics.g3d.ModelBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Disposable;
import com.sytenor.color_maze.demo.DemoScenario;
import com.sytenor.color_maze.demo.DemoStep;
import com.sytenor.color_maze.demo.player.DemoPlayer;
import com.sytenor.color_maze.math.Square;
import com.sytenor.color_maze.maze.segment.MazeSegment;
import com.sytenor.color_maze.resource.skin_element.GamePlaySkinElements;
import com.sytenor.color_maze.scene.entity.impl.Board;
import com.sytenor.color_maze.scene.entity.impl.TipArrow;
import com.sytenor.color_maze.ui.action.ShowDropToScreenBottomAction;
import com.sytenor.color_maze.ui.widget.Tip;
import com.sytenor.color_maze.util.DisposableUtils;
import com.sytenor.color_maze.util.DontDispose;

import java.util.Iterator;

/**
 * Class responsible for demo related UI  
 *
 */
public class DemoPlayerImpl implements Disposable, DemoPlayer {
	@DontDispose private TipArrow tipArrow;
	private Iterator<DemoStep> demoStepIterator; 
	private DemoStep currentStep;
	private Tip tip;
	private Stage uiStage;
	private boolean visible;
	private Board board;
	
	public DemoPlayerImpl(Skin skin, FreeTypeFontGenerator fontGenerator, TipArrow tipArrow, DemoScenario demoScenario, Board board) {
		this.tipArrow = tipArrow;
		this.board = board;
		demoStepIterator = demoScenario.getDemoSteps().iterator();
		
		// prepare tip
		tip = new Tip(skin, GamePlaySkinElements.GREEN_TIP, fontGenerator, Gdx.graphics.getHeight() / 20);
		// The tip spans two thirds of the screen width and is centred; on a 1080-pixel-wide screen
		// it is 720 wide at x = 180.
		tip.setWidth(Gdx.graphics.getWidth() / 1.5f);
		tip.setX((Gdx.graphics.getWidth() - tip.getWidth()) / 2.0f);
		// Stage coordinates grow upward, so this keeps the tip 20 pixels above the bottom edge.
		tip.setY(20f);

		//prepare stage
		uiStage = new Stage();
		uiStage.addActor(tip);
	}

	@Override
	public MazeSegment getMazeSegmentToPoint() {
		return currentStep.getMazeSegmentToPoint();
	}

	/**
	 * Centres the arrow on the segment's paper cell: half the size is added to the left edge and
	 * subtracted from the top edge, so left 2, top 5, size 1 gives (2.5, 4.5), at the paper's
	 * depth.
	 */
	private void putArrowToSegment(MazeSegment mazeSegment) {
		Square<Float> paperCellWorldSquare = board.getPaperCellWorldSquare(mazeSegment.getCoordinates().getCellX(), mazeSegment.getCoordinates().getCellY());
		float x = paperCellWorldSquare.getLeft() + paperCellWorldSquare.getSize() / 2.0f;
		float y = paperCellWorldSquare.getTop() - paperCellWorldSquare.getSize() / 2.0f;
		
		tipArrow.setPosition(x, y, board.getPaperZCoordinate());
	}
	
	@Override
	public boolean nextStep() {
		// Once the steps run out this returns false and leaves currentStep, the arrow and the tip
		// on the last step.
		if(demoStepIterator.hasNext()) {
			currentStep = demoStepIterator.next();
			
			// put arrow to segment
			putArrowToSegment(currentStep.getMazeSegmentToPoint());
			// set tip text
			tip.setTipText(currentStep.getTipText());
			// show tip
			tip.addAction(new ShowDropToScreenBottomAction());
			
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void renderModel(ModelBatch modelBatch, Environment environment, float delta) {
		if(visible) {
			tipArrow.render(modelBatch, environment, delta);
		}
	}

	@Override
	public void renderUI(float delta) {
		// Acting even while hidden lets running tip actions progress and finish.
		uiStage.act(delta);
		
		if(visible) {
			uiStage.draw();
		}
	}
	

	@Override
	public void dispose() {
		DisposableUtils.disposeAllDisposables(this);
	}

	@Override
	public void setVisible(boolean visible) {
		this.visible = visible;
	}
	
	/* Support classes */
	public static class TipParameters {
		/**
		 * Plain mutable holder for a tip background and its four border sizes; until set, the
		 * background is null and borders are 0.
		 */
		private Drawable background;
		private int bottomBorder;
		private int leftBorder;
		private int rightBorder;
		private int topBorder;
		
		
		public Drawable getBackground() {
			return background;
		}

		public int getBottomBorder() {
			return bottomBorder;
		}

		public int getLeftBorder() {
			return leftBorder;
		}

		public int getRightBorder() {
			return rightBorder;
		}

		public int getTopBorder() {
			return topBorder;
		}

		public void setBackground(Drawable background) {
			this.background = background;
		}

		public void setBottomBorder(int bottomBorder) {
			this.bottomBorder = bottomBorder;
		}

		public void setLeftBorder(int leftBorder) {
			this.leftBorder = leftBorder;
		}

		public void setRightBorder(int rightBorder) {
			this.rightBorder = rightBorder;
		}

		public void setTopBorder(int topBorder) {
			this.topBorder = topBorder;
		}

		
		
		
	}



}
