/*
 * Size variant of a content tile: normal, medium or small.
 */
package ui

enum class TileSize {
    NORMAL,
    MEDIUM,
    SMALL
}
