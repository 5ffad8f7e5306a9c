/*
 * The kinds of a sign-up or nickname field error: five shared instances of an AppUtils subclass.
 * They declare no fields, so callers can tell them apart only by reference.
 */
package app.common;

import app.util.AppUtils;

public final class FieldError extends AppUtils {
    public static final FieldError invalid = new FieldError();
    public static final FieldError taken = new FieldError();
    public static final FieldError mismatch = new FieldError();
    public static final FieldError empty = new FieldError();
    public static final FieldError exists = new FieldError();
}
