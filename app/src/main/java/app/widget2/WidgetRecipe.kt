/*
 * Immutable widget record of a recipe's id, title, category, optional image id and update time.
 */
package app.widget2

import java.time.LocalDateTime

data class WidgetRecipe(
    val id: Long,
    val title: String,
    val category: String,
    val imageId: String?,
    val updateDateTime: LocalDateTime,
)
