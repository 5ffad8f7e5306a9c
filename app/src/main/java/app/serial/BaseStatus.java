/*
 * Abstract base that passes a status type straight to TypedUtils.
 */
package app.serial;

import app.util3.TypedUtils;

public abstract class BaseStatus extends TypedUtils {

    public BaseStatus(int type) {
        super(type);
    }
}
