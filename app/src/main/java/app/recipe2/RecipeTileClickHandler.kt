/*
 * Turns a recipe tile click into a reader event: kind 0 opens the recommended item by the
 * preview's identifier, any other kind saves the preview.
 */
package app.recipe2

import app.functions2.UnaryFunction
import pl.obsalix.backend.pojo.preview.ContentPreview
import pl.obsalix.smaker.reader.content.ContentCallback
import pl.obsalix.smaker.reader.slider.RecommendedItemClickAction
import pl.obsalix.smaker.reader.slider.SaveToClickAction

/**
 * Obsługa kliknięcia kafelka przepisu.
 */
class RecipeTileClickHandler(
    val events: ContentCallback,
    val data: RecipeTileContentData,
    val kind: Int
) :
    UnaryFunction<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        // The argument must be a ContentPreview or this cast throws; the events are built from
        // data's preview.
        o as ContentPreview
        when (kind) {
            0 -> events.handle(RecommendedItemClickAction(data.contentPreview.contentIdentifier))
            else -> events.handle(SaveToClickAction(data.contentPreview))
        }
        // Always returns Unit, so callers get no result.
        return Unit
    }

}
