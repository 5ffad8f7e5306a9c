/*
 * Abstract base that forwards its int, here named flags, to TypedUtils.
 */
package app.serial;

import app.util3.TypedUtils;

public abstract class BaseWeight extends TypedUtils {

    public BaseWeight(int flags) {
        super(flags);
    }
}
