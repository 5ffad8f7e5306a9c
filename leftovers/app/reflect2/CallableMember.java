/*
 * Describes an annotated callable member: whether it is abstract, final or open, its parameters,
 * type parameters, return type and visibility, and calling it either with positional arguments or
 * with a map.
 */
package app.reflect2;

import java.util.List;
import java.util.Map;

public interface CallableMember extends Annotated {
    boolean isAbstract();

    Object call(Object... args);

    Object callBy(Map args);

    List getParameters();

    TypeInfo getReturnType();

    List getTypeParameters();

    Visibility getVisibility();

    boolean isFinal();

    boolean isOpen();
}
