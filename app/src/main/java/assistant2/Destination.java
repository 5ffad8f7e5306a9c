/*
 * Places or actions the voice assistant can navigate to.
 */
package assistant2;

public enum Destination {
    START_RECIPE,
    INGREDIENTS,
    STEPS,
    SEARCH
}
