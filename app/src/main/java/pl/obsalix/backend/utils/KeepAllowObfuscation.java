/*
 * Declares a marker annotation for types, recorded in class files but not kept for reflection at
 * run time.
 */
package pl.obsalix.backend.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE})
public @interface KeepAllowObfuscation {
}
