/*
 * Five shared instances of an AppUtils subclass. They declare no fields, so callers can tell them
 * apart only by reference.
 */
package app.common;

import app.util.AppUtils;

public final class FontStyle extends AppUtils {
    public static final FontStyle italic = new FontStyle();
    public static final FontStyle medium = new FontStyle();
    public static final FontStyle light = new FontStyle();
    public static final FontStyle bold = new FontStyle();
    public static final FontStyle regular = new FontStyle();
}
