/*
 * Marker interface that adds no members of its own beyond kotlin Function.
 */
package app.functions2;

import kotlin.Function;

public interface Tagged extends Function {}
