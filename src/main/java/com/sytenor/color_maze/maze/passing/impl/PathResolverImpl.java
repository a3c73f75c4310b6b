/*
 * Decides whether the pencil can travel in a straight line from one segment to another within the
 * maze given at construction. getPath rejects identical segments and pairs that share neither a
 * row nor a column, then getPathTroughtTheLine walks cell by cell along the line. At each step it
 * checks that the next cell exists, that both cells are open towards each other and that a
 * colorable cell differs from the current color. Color-change features met along the way update
 * the color used for later checks without touching the real pencil.
 */
package com.sytenor.color_maze.maze.passing.impl;

import com.sytenor.color_maze.maze.Maze;
import com.sytenor.color_maze.maze.MazePoint;
import com.sytenor.color_maze.maze.WorldSideEnum;
import com.sytenor.color_maze.maze.feature.Feature;
import com.sytenor.color_maze.maze.feature.impl.ColorChangeFeature;
import com.sytenor.color_maze.maze.passing.PathData;
import com.sytenor.color_maze.maze.passing.PathNotExistenceReason;
import com.sytenor.color_maze.maze.passing.PathResolver;
import com.sytenor.color_maze.maze.segment.Colorable;
import com.sytenor.color_maze.maze.segment.Featured;
import com.sytenor.color_maze.maze.segment.MazeSegment;

import java.util.ArrayList;
import java.util.List;

public class PathResolverImpl implements PathResolver {

	private Maze maze;

	public PathResolverImpl(Maze maze) {
		this.maze = maze;
	}

	/***
	 * The check is performed by the pair of neighbours only (horizontally or
	 * vertically): both segments must be open towards each other.
	 * 
	 * For the horizontal case moving forward needs the EAST side of one and
	 * the WEST side of other open; moving backward needs the opposite sides.
	 * 
	 * For the vertical case moving forward needs the SOUTH side of one and
	 * the NORTH side of other open; moving backward needs the opposite sides.
	 * 
	 * @param one
	 *            - current MazeSegment
	 * @param other
	 *            - next MazeSegment
	 * @param horizontal
	 *            - whether the movement is horizontal
	 * @param forward
	 *            - whether the movement goes towards greater cell indices
	 */
	private boolean canMoveBetweenNeighbours(MazeSegment one, MazeSegment other, boolean horizontal, boolean forward) {
		boolean canMove = true;
		if (horizontal) {
			if (forward) {
				if (!one.isSideOpen(WorldSideEnum.EAST) || !other.isSideOpen(WorldSideEnum.WEST)) {
					canMove = false;
				}
			} else {
				if (!one.isSideOpen(WorldSideEnum.WEST) || !other.isSideOpen(WorldSideEnum.EAST)) {
					canMove = false;
				}
			}
		} else {
			if (forward) {
				if (!one.isSideOpen(WorldSideEnum.SOUTH) || !other.isSideOpen(WorldSideEnum.NORTH)) {
					canMove = false;
				}
			} else {
				if (!one.isSideOpen(WorldSideEnum.NORTH) || !other.isSideOpen(WorldSideEnum.SOUTH)) {
					canMove = false;
				}
			}
		}
		return canMove;
	}

	private PathData getPathTroughtTheLine(String pencilColorId, MazeSegment mazeSegment1, MazeSegment mazeSegment2, boolean horizontal) {
		String actualColorId = pencilColorId;
		PathData pathData;

		List<MazeSegment> nextMazeSegmentList = new ArrayList<>();

		// Signed cell offset from the first segment to the second; for example, X 2 to X 5 gives
		// 3, meaning three steps with signum +1.
		int distance;
		if (horizontal) {
			distance = mazeSegment2.getCoordinates().getCellX() - mazeSegment1.getCoordinates().getCellX();
		} else {
			distance = mazeSegment2.getCoordinates().getCellY() - mazeSegment1.getCoordinates().getCellY();
		}

		int adjustedDistance = Math.abs(distance);

		int distanceSignum = (int) Math.signum(distance);

		// For horizontal moves the row stays fixed and X varies; for vertical moves the column
		// stays fixed and Y varies.
		int staticCellIndex;
		WorldSideEnum movementStartWorldSide;

		if (horizontal) {
			staticCellIndex = mazeSegment1.getCoordinates().getCellY();
			// Moving toward a lower X means the movement starts from the east side; otherwise it
			// starts from the west, and the vertical case pairs SOUTH and NORTH the same way.
			if (distanceSignum < 0) {
				movementStartWorldSide = WorldSideEnum.EAST;
			} else {
				movementStartWorldSide = WorldSideEnum.WEST;
			}
		} else {
			staticCellIndex = mazeSegment1.getCoordinates().getCellX();
			if (distanceSignum < 0) {
				movementStartWorldSide = WorldSideEnum.SOUTH;
			} else {
				movementStartWorldSide = WorldSideEnum.NORTH;
			}
		}

		// Each iteration checks the step from the cell at offset i to the cell at offset i+1; for
		// example, from X 5 to X 2 the pairs are (5,4), (4,3) and (3,2).
		for (int i = 0; i < adjustedDistance; i++) {
			int dynamicCellIndex = i * distanceSignum + (horizontal ? mazeSegment1.getCoordinates().getCellX() : mazeSegment1.getCoordinates().getCellY());
			MazeSegment from, to;
			if (horizontal) {
				from = this.maze.getMazeSegmentAt(dynamicCellIndex, staticCellIndex);
				to = this.maze.getMazeSegmentAt(dynamicCellIndex + distanceSignum, staticCellIndex);
			} else {
				from = this.maze.getMazeSegmentAt(staticCellIndex, dynamicCellIndex);
				to = this.maze.getMazeSegmentAt(staticCellIndex, dynamicCellIndex + distanceSignum);
			}
			// A hole in the line stops the path before the side check, which needs both segments
			// to exist.
			if (to == null) {
				pathData = new PathData(false, null, null, PathNotExistenceReason.NO_SEGMENT_AT_POINT);
				return pathData;
			}
			if (!canMoveBetweenNeighbours(from, to, horizontal, distanceSignum > 0)) {
				pathData = new PathData(false, null, null, PathNotExistenceReason.TURN_NEEDED);
				return pathData;
			}
			// A colorable cell that matches the current color blocks the move; the reason is
			// chosen by comparing the current color with the pencil's original color.
			if (to instanceof Colorable) {
				if (actualColorId.equals(((Colorable) to).getColorId())) {
					pathData = new PathData(false, null, null, actualColorId.equals(pencilColorId) ? PathNotExistenceReason.SAME_COLOR : PathNotExistenceReason.SAME_COLOR_AFTER_COLOR_CHANGE);
					return pathData;
				}
			}
			// The color check runs before this cell's feature is read, so the cell's own color
			// change affects only the cells after it; for example, with a red pencil, if cell 1
			// changes to blue, a blue cell 2 fails with SAME_COLOR_AFTER_COLOR_CHANGE.
			if (to instanceof Featured) {
				Feature feature = ((Featured) to).getFeature();
				if (feature instanceof ColorChangeFeature) {
					actualColorId = ((ColorChangeFeature) feature).getNewColorId();
				}
			}
			nextMazeSegmentList.add(to);
		}

		// Reached only when every step has passed; the list then holds adjustedDistance segments
		// and excludes the start.
		pathData = new PathData(true, nextMazeSegmentList, movementStartWorldSide, null);

		return pathData;
	}

	private boolean isOnTheSameHorizontalLine(MazeSegment mazeSegment1, MazeSegment mazeSegment2) {
		MazePoint mazePoint1 = mazeSegment1.getCoordinates();
		MazePoint mazePoint2 = mazeSegment2.getCoordinates();
		return mazePoint1.getCellY() == mazePoint2.getCellY();
	}

	private boolean isOnTheSameVerticalLine(MazeSegment mazeSegment1, MazeSegment mazeSegment2) {
		MazePoint mazePoint1 = mazeSegment1.getCoordinates();
		MazePoint mazePoint2 = mazeSegment2.getCoordinates();
		return mazePoint1.getCellX() == mazePoint2.getCellX();
	}

	@Override
	public PathData getPath(String pencilColorId, MazeSegment mazeSegment1, MazeSegment mazeSegment2) {
		// Segments are compared by reference; the same row is tested before the same column, and
		// pairs on neither line are reported as TURN_NEEDED.
		return mazeSegment1 != mazeSegment2 ?
				(isOnTheSameHorizontalLine(mazeSegment1, mazeSegment2) ? (getPathTroughtTheLine(pencilColorId, mazeSegment1, mazeSegment2, true))
						: (isOnTheSameVerticalLine(mazeSegment1, mazeSegment2) ? (getPathTroughtTheLine(pencilColorId, mazeSegment1, mazeSegment2, false))
								: (new PathData(false, null, null, PathNotExistenceReason.TURN_NEEDED)))) :
				(new PathData(false, null, null, PathNotExistenceReason.SAME_CELL));
	}

}
