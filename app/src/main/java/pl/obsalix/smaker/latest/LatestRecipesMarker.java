/*
 * Empty abstract class with no members, usable only as a type.
 */
package pl.obsalix.smaker.latest;

public abstract class LatestRecipesMarker {
}
