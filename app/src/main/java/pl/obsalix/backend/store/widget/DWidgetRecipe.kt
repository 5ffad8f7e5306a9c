/*
 * Maps an ObjectBox widget-recipe row to the app's WidgetRecipe model, which WidgetRecipeStore
 * fills from the backend.
 */
package pl.obsalix.backend.store.widget

import app.widget2.WidgetRecipe
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import java.time.Instant
import java.time.ZoneId

@Entity
data class DWidgetRecipe(
    @Id var dbId: Long = 0,
    var sourceId: Long = 0,
    var title: String? = null,
    val category: String? = null,
    val imageId: String? = null,
    val updateDateTime: Long? = null,
) {
    /**
     * Throws NullPointerException if title, category or updateDateTime is null; updateDateTime
     * holds epoch milliseconds, turned into a local date-time in the device's default zone.
     */
    fun toModel(): WidgetRecipe = WidgetRecipe(
        sourceId,
        title!!,
        category!!,
        imageId,
        updateDateTime!!
            .let { Instant.ofEpochMilli(it).atZone(ZoneId.systemDefault()).toLocalDateTime() },
    )
}
