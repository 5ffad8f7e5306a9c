/*
 * Base for previews tagged with a ContentType, whose details are always the subclass's
 * contentPreview and whose cancel() builds localId from the content type rather than the preview
 * type.
 */
package preview

import pl.obsalix.backend.paging.LocalIdHolder as PreviewDetails
import pl.obsalix.backend.api.pojo.article.AArticlePreview
import pl.obsalix.backend.api.pojo.recipe.ARecipePreview
import pl.obsalix.backend.pojo.ContentType
import pl.obsalix.backend.pojo.PreviewType
import pl.obsalix.backend.pojo.preview.ContentPreview

abstract class ContentPreviewBase(
    val contentType: ContentType,
    previewType: PreviewType
    ) : BasePreview(previewType){

    companion object {
        val ALL_TYPES = mapOf(
            ContentType.RECIPE to ARecipePreview::class.java,
            ContentType.ARTICLE to AArticlePreview::class.java
        )

        val DEFAULT = PreviewSlot(0)
    }

    final override val previewDetails: PreviewDetails
            get() = contentPreview


    override fun cancel() {
        // Replaces the preview-type prefix of BasePreview, e.g. an apiName of recipe with id 42
        // gives recipe_42.
        localId = "${contentType.apiName}_$id"
    }

    abstract val contentPreview: ContentPreview
}
