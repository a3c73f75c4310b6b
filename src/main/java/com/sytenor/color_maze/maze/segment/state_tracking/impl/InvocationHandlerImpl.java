/*
 * Backs a dynamic proxy for a maze segment with one dirty flag per state interface. The
 * constructor seeds the flags from the descriptors. invoke answers isDirty and clean of a state
 * interface from those flags, sets a flag when the called method carries that interface's
 * annotation, and forwards every other call to the wrapped segment.
 */
package com.sytenor.color_maze.maze.segment.state_tracking.impl;

import com.sytenor.color_maze.maze.segment.MazeSegment;
import com.sytenor.color_maze.maze.segment.state_tracking.StateTrackingDescriptor;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InvocationHandlerImpl implements InvocationHandler {

    private static final String IS_DIRTY_METHOD = "isDirty";
    private static final String CLEAN_METHOD = "clean";

    private MazeSegment delegate;
    /**
     * One dirty flag per state interface; if two descriptors share an interface, the later one's
     * initial value wins.
     */
    private Map<Class, Boolean> interfaceStateMap = new HashMap<Class, Boolean>();
    /**
     * Maps each marker annotation to the state interface it dirties; a repeated annotation keeps
     * the last interface.
     */
    private Map<Class, Class> annotationInterfaceMap = new HashMap<Class, Class>();

    public InvocationHandlerImpl(MazeSegment delegate, List<StateTrackingDescriptor> stateTrackingDescriptors) {
        this.delegate = delegate;
        for (StateTrackingDescriptor stateTrackingDescriptor : stateTrackingDescriptors) {
            interfaceStateMap.put(stateTrackingDescriptor.getStateInterface(), stateTrackingDescriptor.isInitiallyDirty());
            annotationInterfaceMap.put(stateTrackingDescriptor.getAnnotation(), stateTrackingDescriptor.getStateInterface());
        }
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // The name test is only a quick filter: the loop matches the exact Method of each state
        // interface, and a same-named method of no state interface falls through to the delegate.
        if (method.getName().equals(IS_DIRTY_METHOD) || method.getName().equals(CLEAN_METHOD)) {
            for (Map.Entry<Class, Boolean> entry : interfaceStateMap.entrySet()) {
                if (method.equals(entry.getKey().getMethod(IS_DIRTY_METHOD))) {
                    return entry.getValue(); //returns state
                } else if (method.equals(entry.getKey().getMethod(CLEAN_METHOD))) {
                    // Only this interface's flag is cleared; other state interfaces keep theirs.
                    entry.setValue(false); //resets state
                    return null; //void
                }
            }
        }
        for (Map.Entry<Class, Class> entry : annotationInterfaceMap.entrySet()) {
            // A proxy receives the interface's Method, so the marker must sit on the interface
            // declaration; the flag is set before the segment runs and stays true even if the
            // segment throws.
            if (method.getAnnotation(entry.getKey()) != null) {
                Class stateInterface = entry.getValue();
                interfaceStateMap.put(stateInterface, true);
            }
        }
        // An exception thrown by the segment is unwrapped from reflection's
        // InvocationTargetException, so the caller gets it as the segment threw it.
        try {
            return method.invoke(delegate, args);
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
    }
}
