/*
 * Wraps a maze segment in a JDK dynamic proxy that implements the segment's own interfaces, each
 * descriptor's state interface and MazeSegment, backed by an InvocationHandlerImpl holding the
 * dirty flags; callers cast the result to a state interface to query it.
 */
package com.sytenor.color_maze.maze.segment.state_tracking.impl;

import com.sytenor.color_maze.maze.segment.MazeSegment;
import com.sytenor.color_maze.maze.segment.state_tracking.ProxyFactory;
import com.sytenor.color_maze.maze.segment.state_tracking.StateTrackingDescriptor;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProxyFactoryImpl implements ProxyFactory {

    public ProxyFactoryImpl() {
    }

    @Override
    public MazeSegment createProxy(MazeSegment mazeSegment, List<StateTrackingDescriptor> stateTrackingDescriptors) {
        // getInterfaces lists only the interfaces the concrete class declares itself, not those
        // inherited from superclasses.
        List<Class> interfaces = new ArrayList<Class>(Arrays.asList(mazeSegment.getClass().getInterfaces()));
        for (StateTrackingDescriptor stateTrackingDescriptor : stateTrackingDescriptors) {
            interfaces.add(stateTrackingDescriptor.getStateInterface());
        }
        interfaces.add(MazeSegment.class); //Make sure that proxy will implement MazeSegment interface
        // The proxy class is defined in the segment's class loader, which must see every listed
        // interface.
        return (MazeSegment) Proxy.newProxyInstance(mazeSegment.getClass().getClassLoader(), interfaces.toArray(new Class[interfaces.size()]), new InvocationHandlerImpl(mazeSegment, stateTrackingDescriptors));
    }
}
