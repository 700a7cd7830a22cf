/*
 * Defines a method annotation with an optional string tag, kept at run time so reflection can read
 * it.
 */
package app.meta;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Documented makes the tag show up in the generated API docs of annotated methods.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface MethodTag {

    // Tag value, empty by default.
    String value() default "";
}
