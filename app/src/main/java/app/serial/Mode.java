/*
 * Typed mode value wrapping an int; DEFAULT is built with type 2.
 */
package app.serial;

import app.util3.TypedUtils;

public final class Mode extends TypedUtils {

    public static final Mode DEFAULT = new Mode(2);

    public Mode(int type) {
        super(type);
    }
}
