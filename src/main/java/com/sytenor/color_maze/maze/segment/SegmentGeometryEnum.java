/*
 * Decides which sides of a segment are open from two inputs: the geometry constant and the
 * segment's orientation. Each constant overrides isSideOpen, and AbstractMazeSegment calls it with
 * its stored orientation for every side query. The orientation chooses which rotation of the shape
 * applies, and the side argument is the side being asked about.
 */
package com.sytenor.color_maze.maze.segment;

import com.sytenor.color_maze.maze.WorldSideEnum;

/**
 * Geometry of segment when it free sides are treated as walls
 * (i.e. treated as helping for detecting free segment sides)
 * 
 * 
 */
public enum SegmentGeometryEnum {

    /**
     * Open along the orientation's axis only: orientation NORTH or SOUTH gives NORTH and SOUTH
     * open and EAST and WEST closed, while orientation EAST or WEST gives the reverse.
     */
    STRAIGHT {
        @Override
        public boolean isSideOpen(final WorldSideEnum orientation, final WorldSideEnum side) {
            boolean result;

            switch (side) {
                case EAST:
                case WEST:
                    result = (orientation == WorldSideEnum.EAST) || (orientation == WorldSideEnum.WEST);
                    break;
                case NORTH:
                case SOUTH:
                    result = (orientation == WorldSideEnum.NORTH) || (orientation == WorldSideEnum.SOUTH);
                    break;
                // Reached for any side outside the four cases; a null side fails earlier with
                // NullPointerException from the switch itself.
                default:
                    throw new IllegalStateException(String.format(WORLD_SIDE_NOT_SUPPORTED_MESSAGE, side));
            }

            return result;
        }
    },
    /**
     * Every side is open whatever the orientation, so neither argument is read and both may be
     * null.
     */
    CROSS {
        @Override
        public boolean isSideOpen(final WorldSideEnum orientation, final WorldSideEnum side) {
            return true;
        }
    },
    /**
     * Three sides open: only the side opposite the orientation is closed, e.g. orientation WEST
     * makes EAST return false and the other three true.
     */
    FORK {
        @Override
        public boolean isSideOpen(final WorldSideEnum orientation, final WorldSideEnum side) {
            boolean result;

            switch (side) {
                case EAST:
                    result = orientation != WorldSideEnum.WEST;
                    break;
                case WEST:
                    result = orientation != WorldSideEnum.EAST;
                    break;
                case NORTH:
                    result = orientation != WorldSideEnum.SOUTH;
                    break;
                case SOUTH:
                    result = orientation != WorldSideEnum.NORTH;
                    break;
                default:
                    throw new IllegalStateException(String.format(WORLD_SIDE_NOT_SUPPORTED_MESSAGE, side));
            }

            return result;
        }
    },
    /**
     * Two adjacent sides open: the orientation side and the next one clockwise. Orientation NORTH
     * opens NORTH and EAST, EAST opens EAST and SOUTH, SOUTH opens SOUTH and WEST, and WEST opens
     * WEST and NORTH.
     */
    TURN {
        @Override
        public boolean isSideOpen(final WorldSideEnum orientation, final WorldSideEnum side) {
            boolean result;

            switch (side) {
                case EAST:
                    result = (orientation == WorldSideEnum.EAST) || (orientation == WorldSideEnum.NORTH);
                    break;
                case NORTH:
                    result = (orientation == WorldSideEnum.NORTH) || (orientation == WorldSideEnum.WEST);
                    break;
                case WEST:
                    result = (orientation == WorldSideEnum.WEST) || (orientation == WorldSideEnum.SOUTH);
                    break;
                case SOUTH:
                    result = (orientation == WorldSideEnum.SOUTH) || (orientation == WorldSideEnum.EAST);
                    break;
                default:
                    throw new IllegalStateException(String.format(WORLD_SIDE_NOT_SUPPORTED_MESSAGE, side));
            }

            return result;
        }
    },
    /**
     * Only the side identical to the orientation is open; orientation SOUTH opens SOUTH alone.
     */
    DEAD_END {
        @Override
        public boolean isSideOpen(final WorldSideEnum orientation, final WorldSideEnum side) {
            return orientation == side;
        }
    };

    /**
     * Format pattern for the IllegalStateException, where %s receives the unsupported side.
     */
    private static final String WORLD_SIDE_NOT_SUPPORTED_MESSAGE = "World side %s not supported";

    /**
     * Orientation comes first and the queried side second; swapping them changes results for TURN,
     * e.g. (NORTH, EAST) is true but (EAST, NORTH) is false.
     */
    public abstract boolean isSideOpen(final WorldSideEnum orientation, final WorldSideEnum side);
}
