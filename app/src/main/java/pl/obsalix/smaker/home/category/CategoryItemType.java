/*
 * Declares four enum constants, Header, Filters, RecipeTileView and Ad, without fields.
 */
package pl.obsalix.smaker.home.category;

public enum CategoryItemType {
    Header, Filters, RecipeTileView, Ad;
}
