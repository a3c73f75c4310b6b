/*
 * Releases libGDX resources in one call: those held in an object's own fields, except fields
 * marked DontDispose, plus the elements of a list or the values of a map.
 */
package com.sytenor.color_maze.util;

import com.badlogic.gdx.utils.Disposable;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

public final class DisposableUtils {
    private DisposableUtils() {
    }

    public static void disposeAllDisposables(Object object) {
        // Only fields declared by the object's runtime class are visited, so inherited fields are
        // not, while static fields are included.
        for (Field field : object.getClass().getDeclaredFields()) {
            try {
                if (field.getAnnotation(DontDispose.class) == null) {
                    field.setAccessible(true);
                    Object fieldObject = field.get(object);
                    if (fieldObject instanceof Disposable) {
                        ((Disposable) fieldObject).dispose();
                    }
                    // Resets the accessibility flag that was turned on just for this read.
                    field.setAccessible(false);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException("Could not make field accessible or inaccessible", e);
            }
        }
    }

    public static <T extends Disposable> void disposeValuesInList(List<T> list) {
        for (T disposable : list) {
            // Null elements are skipped rather than failing.
            if (disposable != null) {
                disposable.dispose();
            }
        }
    }

    public static <K, D extends Disposable> void disposeValuesInMap(Map<K, D> map) {
        for (Map.Entry<K, D> entry : map.entrySet()) {
            entry.getValue().dispose();
        }
    }
}
