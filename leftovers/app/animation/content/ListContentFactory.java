/*
 * ValueHolder whose createContent wraps the held value in a new TouchCorner on every call.
 */
package app.animation.content;

import app.model.ValueHolder;

import app.animation.keyframe.TouchCorner;

import java.util.List;

public final class ListContentFactory extends ValueHolder {
    public ListContentFactory(Object value, int a) {
        super(value, a);
    }

    @Override
    public final TouchCorner createContent() {
        // A held value that is not a List makes this cast throw.
        return new TouchCorner((List)value);
    }
}
