package com.sytenor.color_maze.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation to be used on fields of type {@link com.badlogic.gdx.utils.Disposable}
 * if the method {@link com.badlogic.gdx.utils.Disposable#dispose()} should not be called
 * on that field.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface DontDispose {
}
