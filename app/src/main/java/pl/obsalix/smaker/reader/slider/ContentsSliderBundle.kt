/*
 * Parcelable arguments describing what a contents slider shows: a required source type plus
 * optional identifiers, cookbook, category, search parameters, item and database id. Every field
 * except source has a default, so a bundle can be built from source alone. @Keep stops code
 * shrinking from removing or renaming the class.
 */
package pl.obsalix.smaker.reader.slider

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import pl.obsalix.backend.pojo.RecipeCategory
import pl.obsalix.backend.pojo.cookbook.Cookbook
import pl.obsalix.backend.pojo.preview.ContentIdentifier
import pl.obsalix.backend.pojo.search.SearchParameters

@Keep
@Parcelize
data class ContentsSliderBundle(
    val source: ContentsSliderType,
    val identifiers: List<ContentIdentifier> = emptyList(),
    val cookbook: Cookbook? = null,
    val category: RecipeCategory? = null,
    val searchParameters: SearchParameters? = null,
    val itemData: ItemData? = null,
    val databaseId: Int? = null,
    val scrollToAddComment: Boolean = false
) : Parcelable
