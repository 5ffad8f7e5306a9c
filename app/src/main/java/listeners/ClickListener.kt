/*
 * Dispatches a View click to one of many handlers chosen by the integer type, each of which casts
 * target and argument to the classes it expects and then forwards data, fires callbacks, dismisses
 * sheets or logs analytics. The creator must pair each type with matching objects, since a
 * mismatch throws ClassCastException on the first click rather than at construction. The types the
 * app builds have their own branches and every other value falls into the latest-recipe branch. Several
 * branches read nullable state at click time, so depending on the branch a missing value either
 * makes the click a no-op or makes a !! throw.
 */
package listeners

import android.view.View
import app.dispatch.ClickAction
import app.profile.content.AddButtonType
import kotlin.jvm.internal.Ref
import pl.obsalix.backend.pojo.ContentType
import pl.obsalix.backend.pojo.filter.FilterFirstLevelOption
import pl.obsalix.backend.pojo.filter.FilterOption
import pl.obsalix.backend.pojo.preview.ContentIdentifier
import pl.obsalix.backend.pojo.user.User
import pl.obsalix.smaker.bottomsheet.content.ContentActionHandler
import pl.obsalix.smaker.bottomsheet.content.ContentBottomSheet2
import pl.obsalix.smaker.bottomsheet.content.LoadIngredientsAction
import pl.obsalix.smaker.bottomsheet.content.ValidateResult
import pl.obsalix.smaker.cookbooks.root.CookBooksRootFragment
import pl.obsalix.smaker.home.today.latest.SingleLatestRecipeView
import pl.obsalix.smaker.planner.root.CookingPlannerRecipeItemView
import pl.obsalix.smaker.profile.view.ProfileContentButtonView
import pl.obsalix.smaker.reader.content.ContentCallback
import pl.obsalix.smaker.reader.content.ContentViewGroup
import pl.obsalix.smaker.reader.content.item.comments.add.AddCommentContentView
import pl.obsalix.smaker.reader.executors.ExecutorsAdapter
import pl.obsalix.smaker.reader.slider.OnAddPhotoToCommentClicked
import pl.obsalix.smaker.reader.slider.ShowIngredientsClickAction
import pl.obsalix.smaker.search.filters.list.ItemFilterPhotoView
import pl.obsalix.smaker.search.filters.list.FilterItem
import pl.obsalix.smaker.search.filters.list.FilterListAdapter
import pl.obsalix.smaker.shopping.root.ShoppingListView
import pl.obsalix.smaker.shopping.root.ShoppingRootFragment
import pl.obsalix.smaker.shopping.root.OnCreateClick
import home.items.HomeActionDispatcher
import analytics.AnalyticsEvent
import analytics.Analytics
import app.binding.EditDialogBinding
import app.article.ArticleItem
import pl.obsalix.backend.pojo.content.recipe.Recipe
import app.recipe.ocr.ActionBottomSheet as ActionSheet

/**
 * Shared click listener; [type] selects which pair of [target] and [argument] it handles.
 */
class ClickListener(
    val type: Int,
    val target: Any?,
    val argument: Any?
): View.OnClickListener {
    override fun onClick(view: View) {
        when(type) {
            2 -> {
                val binding =  target as ProfileContentButtonView
                val listener = argument as (AddButtonType) -> Unit

                // With no presenter set, neither the listener nor analytics runs; otherwise the
                // listener is called before the event is logged.
                binding.presenter?.let { presenter ->
                    listener(presenter)
                    // Used as an expression, this when must cover every AddButtonType, so adding a
                    // constant needs a matching event here or the code won't compile.
                    val analyticEvent = when(presenter) {
                        AddButtonType.ADD_RECIPE -> AnalyticsEvent.ADD_RECIPE_CLICK
                        AddButtonType.EARN -> AnalyticsEvent.EARN_CLICK
                    }
                    Analytics.event(binding.context, analyticEvent)
                }
            }
            5 -> {
                val c = target as ContentCallback
                val item = argument as AddCommentContentView

                // Both reads of state use !!, so a view without state throws before any event is
                // sent; the identifier takes id and contentType from that state.
                val contentId = item.state!!.run {
                    ContentIdentifier(id, contentType)
                }

                c.handle(OnAddPhotoToCommentClicked(contentId, item.state!!.parentCommentId))
            }
            14 -> {
                val anchor = target as View
                val listener = argument as ActionSheet

                Analytics.event(anchor.context, AnalyticsEvent.COOKBOOK_CREATE_CANCEL_CLICK)

                listener.dismiss()
            }
            15 -> {
                val dialog = target as ContentBottomSheet2
                // The argument is the holder Kotlin creates for a captured var, so element is read
                // at click time; the sheet then launches LoadIngredientsAction.
                val result = (argument as Ref.ObjectRef<*>).element as ValidateResult
                dialog.run {
                    runInScope {
                        LoadIngredientsAction(
                            this@run,
                            result
                        ).invoke()
                    }
                }
            }
            17 -> {
                val fragment = target as CookBooksRootFragment
                fragment.run {
                    // As in type 16, but using the root fragment's bottomSheet.
                    bottomSheet!!.dismiss()
                    (argument as ClickAction).invoke()
                }
            }
            20 -> {
                val binding = target as CookingPlannerRecipeItemView
                // Both the listener and plannerItem may be null; either one makes the click a
                // no-op.
                val listener = argument as ((ContentIdentifier) -> Unit)?

                binding.plannerItem?.let { planner ->
                    if (listener != null) {
                        val contentId = planner.contentId!!
                        // This line only asserts that contentType is non-null; the identifier
                        // always uses RECIPE, e.g. contentId 15 gives ContentIdentifier(15,
                        // RECIPE).
                        planner.contentType!!
                        listener.invoke(ContentIdentifier(contentId, ContentType.RECIPE))
                    }
                }
            }
            21 -> {
                val group = target as ContentViewGroup
                val item = argument as ArticleItem

                // The ArticleItem must also be a Recipe, or the cast throws before the action
                // reaches the view model.
                group.data.viewModel.handleAction(ShowIngredientsClickAction((item) as Recipe))
            }
            22 -> {
                val item = target as User?
                val clickHandler = (argument as ExecutorsAdapter).listener
                // A null user skips the handler, though the adapter has already been cast above,
                // so a wrong argument still throws.
                item?.run {
                    (clickHandler as ContentActionHandler).invoke(item)
                }
            }
            23 -> {
                (target as (Boolean) -> Unit)((argument as ItemFilterPhotoView).binding.checkBox.isChecked)
            }
            24 -> {
                val listener = target as (Any) -> Unit
                listener((argument as FilterItem).filter)
            }
            25 -> {
                val listener = target as ContentActionHandler
                listener(argument as FilterOption)
            }
            26 -> {
                // The adapter's primaryListener must be a ContentActionHandler; it receives the
                // first-level option.
                val listener = (target as FilterListAdapter).primaryEventListener
                (listener as ContentActionHandler).invoke(argument as FilterFirstLevelOption)
            }
            27 -> {
                val binding = target as ShoppingListView
                val listener = argument as (Any) -> Unit

                binding.list?.let(listener::invoke)
            }
            28 -> {
                val binding = target as EditDialogBinding
                val fragment = argument as ShoppingRootFragment

                // The name is read from the input at click time and sent to the view model before
                // the sheet, if any, is dismissed.
                val name = binding.shoppingDialogEdittext.text.toString()
                fragment.viewModel.onEvent(OnCreateClick(name))
                fragment.bottomSheet?.dismiss()
            }
            else -> {
                // Catches every type not matched above, e.g. 29 or -1, so such a value must come
                // with a SingleLatestRecipeView and a HomeActionDispatcher.
                val binding = target as SingleLatestRecipeView
                val listener = argument as HomeActionDispatcher

                binding.recipe?.let { recipe ->
                    listener(recipe)
                }
            }
        }
    }
}
