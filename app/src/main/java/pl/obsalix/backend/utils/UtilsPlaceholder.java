/*
 * Declares an empty final class with no members beyond the default constructor.
 */
package pl.obsalix.backend.utils;

public final class UtilsPlaceholder {
}
