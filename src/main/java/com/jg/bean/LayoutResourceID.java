/*
 * Marker annotation for methods, with no elements. Runtime retention lets reflection find it on a
 * method, and @Documented lists it in generated Javadoc.
 */
package com.jg.bean;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface LayoutResourceID {
}
