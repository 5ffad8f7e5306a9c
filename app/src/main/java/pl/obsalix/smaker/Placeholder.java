/*
 * Declares an empty final class with no fields or methods.
 */
package pl.obsalix.smaker;

public final class Placeholder {
}
