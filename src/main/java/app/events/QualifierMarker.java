/*
 * Runtime-retained marker annotation with no members, usable only on type declarations.
 */
package app.events;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface QualifierMarker {
}
