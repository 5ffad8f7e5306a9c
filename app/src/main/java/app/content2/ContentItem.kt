/*
 * Base type for the entries of a content list, which bind their data into a LifecycleFrameLayout
 * and expose ids for list diffing. eventListener and lifecycleOwner are lateinit and must be set
 * before bind, or their access throws. Exclusive items bind their view once, while other items
 * rebind on every call.
 */
package app.content2

import androidx.lifecycle.LifecycleOwner
import app.content.VideoWebItem
import app.content.header.DoubleColorHeaderItem
import app.content.description.DescriptionItem
import app.content.footer.FooterWrapper
import app.content.sponsored.SponsoredItem
import app.content.text.BlackTextHeaderItem
import app.content.webview.WebViewItem
import app.article.header.ArticleHeaderItem
import app.comment.add.ListItemWrapper
import app.comment2.UserCommentItem
import app.blog.content.BlogItem
import app.content3.ExecutorsItem
import app.recipe.steps.StepsItem
import app.recipe.tools.ToolsItem
import app.recipe2.PreviewWrapper
import app.report.ReportContentButtonItem
import app.shimmer.ShimmerDescriptionItem
import ingredients.ContentItemModel
import ingredients.IngredientsCopyButtonItem
import items.AdItem
import pl.obsalix.smaker.reader.content.ContentCallback
import recipe2.RecipeHeaderItem

abstract class ContentItem(val data: ArticleContentData) {

    /**
     * Passed into every view bind as the receiver of content events.
     */
    lateinit var eventListener: ContentCallback

    lateinit var lifecycleOwner: LifecycleOwner

    /**
     * Holds the first view ever passed to bind; later views never replace it.
     */
    var boundView: LifecycleFrameLayout? = null

    /**
     * Set after the first bind; exclusive items check it to skip rebinding.
     */
    var bound: Boolean = false

    /**
     * ListDiffCallback mode 4 compares this value to decide whether two entries are the same item.
     */
    abstract val contentId: String

    abstract val layoutId: Int

    open val isExclusive: Boolean
        get() = false

    /**
     * The default throws, so any subclass that returns true from isExclusive must override this
     * property.
     */
    open val exclusiveViewIdentifier: String
        get() = throw UninitializedPropertyAccessException("lateinit property exclusiveViewIdentifier has not been initialized")

    fun bind(view: LifecycleFrameLayout) {
        if (boundView == null) {
            boundView = view
        }

        // Non-exclusive items always rebind; exclusive items bind only while bound is still false.
        if (!isExclusive || !bound) {
            view.bind(data, eventListener, lifecycleOwner)
            bound = true
        }
    }

    /**
     * Hashes the canonical name of the data class, with an underscore and the identifier appended
     * for exclusive items. For example, an exclusive item with identifier "x" hashes "Name_x", and
     * a non-exclusive item hashes just "Name".
     */
    fun getItemId(): Int {
        val uniquePart = if (isExclusive) exclusiveViewIdentifier else null
        // The !! throws for data classes that have no canonical name, such as anonymous or local
        // classes.
        val dataClass = data.javaClass.canonicalName!!

        val strValue = uniquePart?.let { "${dataClass}_$it" } ?: dataClass

        return strValue.hashCode()
    }

    /**
     * Prepares a stable identifier
     */
    fun getUniqueId(dataId: String): String = when (this) {
        is AdItem -> "ad_$dataId"
        is StepsItem -> "steps"
        is ToolsItem -> "tools"
        is VideoWebItem -> "webvideo_$dataId"
        is RecipeHeaderItem -> "header_$dataId"
        is ArticleHeaderItem -> "articleHeader_$dataId"
        is ShimmerDescriptionItem -> "descriptionShimmer"
        is WebViewItem -> "webView_$dataId"
        is ExecutorsItem -> "executors"
        is PreviewWrapper -> "recipeTile_$dataId"
        is DoubleColorHeaderItem -> "doubleColorTextHeader"
        is BlackTextHeaderItem -> "blackTextHeader"
        is DescriptionItem -> "description"
        is ContentItemModel -> "ingredients"
        is IngredientsCopyButtonItem -> "ingredientsCopyButton"
        is FooterWrapper -> "seeMoreComments"
        is UserCommentItem -> "userComment_$dataId"
        is ListItemWrapper<*> -> "addComment_$dataId"
        is ReportContentButtonItem -> "reportContentButton"
        is BlogItem -> "blog_$dataId"
        is SponsoredItem -> "sponsored"
        else -> throw IllegalArgumentException("Cant get UniqueId from this content item $this!")
    }

    /**
     * Hook with an empty default, for subclasses that react to a position change.
     */
    open fun onPositionChanged(pos: Int) {}

}
