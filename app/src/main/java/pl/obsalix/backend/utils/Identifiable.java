/*
 * Declares one getter returning a primitive long, so an id is never null.
 */
package pl.obsalix.backend.utils;

/**
 * Object with a numeric id.
 */
public interface Identifiable {
    long getId();
}
