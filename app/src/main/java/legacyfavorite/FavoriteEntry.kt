/*
 * One favorite row of the legacy SQLite database: its name and the recipe URL, which the
 * migration request sends to the server.
 */
package legacyfavorite

data class FavoriteEntry(val name: String, val recipeUrl: String)
