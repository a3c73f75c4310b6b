package com.sytenor.color_maze.level.loading.factory;

import com.sytenor.color_maze.level.loading.dto.MazeSegmentDto;
import com.sytenor.color_maze.maze.segment.MazeSegment;

/**
*	Maze segment factory to create specific maze segment according to 
*	provided segment DTO object which is read from the level definition.
*/
public interface MazeSegmentFactory {
	/**
	 * This method creates specific maze segment according to provided segment DTO object.
	 * @param dto	segment DTO object
	 * @return	Maze segment object
	 */
	MazeSegment createMazeSegmentFromDto(MazeSegmentDto dto);
}
