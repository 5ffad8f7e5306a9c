/*
 * Two-valued state telling whether a photo slot is EMPTY or FILLED.
 */
package pl.obsalix.smaker.recipe.add.host;

public enum PhotoState {
    EMPTY, FILLED
}
