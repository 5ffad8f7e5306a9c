/*
 * The two kinds of tile in a tile list: a content preview tile and the closing show-more tile.
 */
package app.tiles

enum class TileType {
    ContentTile,
    LastItem,
}
