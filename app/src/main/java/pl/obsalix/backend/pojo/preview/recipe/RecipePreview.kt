/*
 * Holds a recipe's list-preview data, including its author and optional dates and image ids, as a
 * parcelable ContentPreview whose type is always RECIPE.
 */
package pl.obsalix.backend.pojo.preview.recipe

import android.os.Parcelable

import content.ContentLabel

import kotlinx.parcelize.Parcelize

import java.time.LocalDate

import pl.obsalix.backend.pojo.ContentType
import pl.obsalix.backend.pojo.PreviewType
import pl.obsalix.backend.pojo.preview.ContentIdentifier
import pl.obsalix.backend.pojo.preview.ContentPreview
import pl.obsalix.backend.pojo.user.User

@Parcelize
data class RecipePreview(
    override val id: Long,
    val title: String,
    val imageId: String?,
    val categoryId: Long,
    val author: User,
    val preparationTimeLabel: String,
    val likesCount: Int,
    val label: ContentLabel,
    val categoryName: String,
    val labelDate: LocalDate?,
    val competitionImageId: String?,
    val isNonRecipe: Boolean,
    override val localId: String,
) : ContentPreview, Parcelable {

    /**
     * Declared in the body, not the constructor, so it is not parcelled and takes no part in
     * equality; every instance reports RECIPE.
     */
    override val type: ContentType = ContentType.RECIPE

    override val previewType: PreviewType = PreviewType.CONTENT

    /**
     * Computed on each access rather than stored, giving a fresh identifier pairing id with
     * RECIPE.
     */
    override val contentIdentifier: ContentIdentifier
        get() = ContentIdentifier(
            id = id,
            type = type
        )

}
