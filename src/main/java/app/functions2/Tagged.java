/*
 * Marker interface that adds no members of its own beyond Descriptive.
 */
package app.functions2;

import app.markers.Descriptive;

public interface Tagged extends Descriptive {}
