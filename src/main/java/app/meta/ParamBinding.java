package app.meta;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Readable by reflection at runtime; only parameters may carry it, and value has no default.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface ParamBinding {

    // Bound value, required.
    String value();

    // Whether the value is already encoded.
    boolean encoded() default false;
}
