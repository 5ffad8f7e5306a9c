/*
 * Routes a view click to one of many handlers chosen by the action code, casting target and
 * payload to the types that code expects. Whoever builds the listener must pair the action number
 * with a matching target and payload, or the click fails with ClassCastException. Most branches
 * read state from a view at click time, such as its recipe, paper, item or checkbox, and forward
 * it to a callback. A null state makes the click do nothing.
 */
package home.items

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.lifecycle.k1_2
import androidx.paging.b_2
import app.report.ReportContentButtonData
import app.ui.binding.PreparationStepCallback
import app.views.CompetitionView
import app.views.IngredientsGroupView
import app.views.PreparationStepView
import app.views.RecipeTagSecondLevelView
import editing.ClearInputsCallback
import groups.IngredientsGroupAction
import ingredients.IngredientsCopyButtonContentData
import pl.obsalix.backend.pojo.content.recipe.create.Competition
import pl.obsalix.smaker.bottomsheet.report.ReportType
import pl.obsalix.smaker.home.HomeListKind
import pl.obsalix.smaker.home.HomeRootClickListener
import pl.obsalix.smaker.home.today.latest.SingleLatestRecipeView
import pl.obsalix.smaker.home.today.shopping.ShoppingPaperView
import pl.obsalix.smaker.reader.content.ContentCallback
import pl.obsalix.smaker.reader.gallery.ExecutorsPhotoGalleryData
import pl.obsalix.smaker.reader.slider.CopyIngredientsClickAction
import pl.obsalix.smaker.reader.slider.OnAbuseReportButtonClicked
import pl.obsalix.smaker.views.DoubleIconToolbar
import pl.obsalix.smaker.views.EditTextWithButton
import pl.obsalix.smaker.views.ExecutorsPhotoGalleryItemView
import pl.obsalix.smaker.views.ShoppingIngredientView
import pl.obsalix.smaker.views.snackbar.SnackbarContainerView
import snackbar.SnackbarDismissData

/**
 * Codes 0 to 16 have their own branches, and any other value falls through to snackbar dismissal.
 */
class ActionClickListener(val action: Int, val target: Any?, val payload: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when(action) {
            // Actions 0 and 1 hand the view's current recipe, or that recipe's author, to the
            // dispatcher; a view with no recipe ignores the click.
            0 -> (target as SingleLatestRecipeView).recipe?.let { (payload as HomeActionDispatcher).invoke(it) }
            1 -> (target as SingleLatestRecipeView).recipe?.let { (payload as HomeActionDispatcher).invoke(it.author) }
            // Wraps the recipe in a CopyIngredientsClickAction and passes it to the content
            // callback's handle.
            2 -> (target as ContentCallback).handle(CopyIngredientsClickAction((payload as IngredientsCopyButtonContentData).recipe))
            // Passes the paper's url to the payload function; a view without a paper ignores the
            // click.
            3 -> (target as ShoppingPaperView).paper?.let { (payload as ((Any?) -> Any?)).invoke( it.url) }
            4 -> (target as HomeRootClickListener).invoke(payload as HomeListKind)
            // Builds a Content-type report from the url and id of the payload's content.
            5 -> (target as ContentCallback).handle(
                OnAbuseReportButtonClicked(
                    (payload as ReportContentButtonData).content.url,
                    (payload as ReportContentButtonData).content.id,
                    ReportType.Content
                )
            )
            6 -> (target as k1_2).invoke(payload as IngredientsGroupView)
            7 -> (target as IngredientsGroupAction).invoke(payload as IngredientsGroupView)
            // The ClearInputsCallback runs last, after the rows have been trimmed and emptied.
            8 -> {
                val dataBinding = (target as IngredientsGroupView).binding
                val optionalCustomIngredientViews = dataBinding.searchContainer as LinearLayout
                // Keep only the first three input rows and clear what remains
                if (optionalCustomIngredientViews.childCount >= 3) {
                    // With 5 rows, removeViews(3, 2) drops indices 3 and 4. With exactly 3 rows
                    // the count is 0, and fewer rows are left alone.
                    optionalCustomIngredientViews.removeViews(3, optionalCustomIngredientViews.childCount - 3)
                }
                // Every remaining row must be an EditTextWithButton, or the cast throws; each row
                // gets an empty input.
                for (i in 0 until optionalCustomIngredientViews.childCount) {
                    (optionalCustomIngredientViews.getChildAt(i) ?: throw IndexOutOfBoundsException()).run { (this as EditTextWithButton).setInput("") }
                }
                (payload as ClearInputsCallback).invoke()
            }
            9 -> (target as PreparationStepCallback).invoke(payload as PreparationStepView)
            // The competition must be non-null, or the !! throws. The target receives it together
            // with the checkbox's current checked state.
            10 -> (target as ((Any?, Any?) -> Any?)).invoke((payload as CompetitionView).competition!!, ((payload as CompetitionView).binding.startView as CheckBox).isChecked)
            // Here the target is the Competition itself; its regulation url opens through an
            // ACTION_VIEW intent started from the payload view's context.
            11 -> (payload as View).context.startActivity(Intent(Intent.ACTION_VIEW).apply { data = Uri.parse((target as Competition).regulationUrl) })
            // An identity match on the left icon picks onLeftIconClicked; any other target
            // triggers onRightIconClicked.
            12 -> (payload as DoubleIconToolbar).run { if (target === binding.leftIcon) onLeftIconClicked.invoke() else onRightIconClicked.invoke() }
            // A null target function is skipped by the safe call.
            13 -> (target as ((Any?) -> Any?)?)?.invoke(payload as EditTextWithButton)
            // Flips commentExpanded in the data first, then passes the new value to the item view
            // so the two agree.
            14 -> (target as ExecutorsPhotoGalleryData).run{ commentExpanded = !commentExpanded
                (payload as ExecutorsPhotoGalleryItemView).setExpanded(commentExpanded) }
            // Sends the tag id and checkbox state; a view without a recipeTag ignores the click.
            15 -> (target as RecipeTagSecondLevelView).recipeTag?.run { (payload as ((Any?, Any?) -> Any?)).invoke(tagId, ((target as RecipeTagSecondLevelView).binding.secondaryRoot as CheckBox).isChecked)  }
            // Sends the shopping item and its checkbox state; a view with no item ignores the
            // click.
            16 -> (target as ShoppingIngredientView).item?.let{ (payload as ((Any?, Any?) -> Any?)).invoke( it  ,((target as ShoppingIngredientView).binding.secondView as CheckBox).isChecked) }
            else -> (target as SnackbarContainerView).run { dismissHelper.apply { if (d) { a = b_2(26); g() } };
                (payload as SnackbarDismissData).onDismiss.invoke() }
        }
    }
}
