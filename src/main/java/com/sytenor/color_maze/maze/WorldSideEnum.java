/*
 * The four compass sides, each constant overriding getOppositeSide to return its mirror, so
 * applying it twice gives the original side back.
 */
package com.sytenor.color_maze.maze;

public enum WorldSideEnum {
	
	SOUTH {
		@Override
		public WorldSideEnum getOppositeSide() {
			return NORTH;
		}
	},
	WEST {
		@Override
		public WorldSideEnum getOppositeSide() {
			return EAST;
		}
	},
	EAST {
		@Override
		public WorldSideEnum getOppositeSide() {
			return WEST;
		}
	},
	NORTH {
		@Override
		public WorldSideEnum getOppositeSide() {
			return SOUTH;
		}
	};

	/**
	 * Formats a message, for example "World side NORTH not supported".
	 */
	public static String getValueNotSupportedMessage(WorldSideEnum side) {
		return String.format("World side %s not supported", side);
	}
	
	public abstract WorldSideEnum getOppositeSide();

}
