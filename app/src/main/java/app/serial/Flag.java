/*
 * Flag values over TypedUtils; PRIMARY and SECONDARY both carry type 2.
 */
package app.serial;

import app.util3.TypedUtils;

public final class Flag extends TypedUtils {

    public static final Flag PRIMARY = new Flag(2);
    public static final Flag SECONDARY = new Flag(2);

    public Flag(int type) {
        super(type);
    }
}
