package com.sytenor.color_maze.maze.segment.state_tracking;

import com.sytenor.color_maze.maze.segment.MazeSegment;

import java.util.List;

/**
 * Factory used to create {@link com.sytenor.color_maze.maze.segment.MazeSegment} proxies
 */
public interface ProxyFactory {

    /**
     * Creates proxy that wraps given maze segment and tracks its state using given state tracking descriptors. Returned instance will have state tracking interfaces in its type definition.
     * It's clients responsibility to cast it to needed type.
     * @param mazeSegment maze segment to wrap.
     * @param stateTrackingDescriptors state tracking descriptors that wrapped segment will be equipped with.
     * @return new maze segment proxy.
     */
    MazeSegment createProxy(MazeSegment mazeSegment, List<StateTrackingDescriptor> stateTrackingDescriptors);
}
