/*
 * Routes a view click to one of many handlers chosen by the action code, casting target and
 * payload to the types that code expects. Whoever builds the listener must pair the action number
 * with a matching target and payload, or the click fails with ClassCastException. Most branches
 * read state from a view at click time, such as its recipe, tag or checkbox, and forward it to a
 * callback. A null state makes the click do nothing.
 */
package home.items

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import app.views.CompetitionView
import app.views.RecipeTagSecondLevelView
import ingredients.IngredientsCopyButtonContentData
import pl.obsalix.backend.pojo.content.recipe.create.Competition
import pl.obsalix.smaker.home.HomeListKind
import pl.obsalix.smaker.home.HomeRootClickListener
import pl.obsalix.smaker.home.today.latest.SingleLatestRecipeView
import pl.obsalix.smaker.reader.content.ContentCallback
import pl.obsalix.smaker.reader.gallery.ExecutorsPhotoGalleryData
import pl.obsalix.smaker.reader.slider.CopyIngredientsClickAction
import pl.obsalix.smaker.views.DoubleIconToolbar
import pl.obsalix.smaker.views.EditTextWithButton
import pl.obsalix.smaker.views.ExecutorsPhotoGalleryItemView
import pl.obsalix.smaker.views.snackbar.SnackbarContainerView
import snackbar.ViewData

/**
 * Codes 0 to 15 have their own branches, and any other value (17) falls through to snackbar
 * dismissal.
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
            4 -> (target as HomeRootClickListener).invoke(payload as HomeListKind)
            // The competition must be set, or reading it throws. The target receives its id
            // together with the checkbox's current checked state.
            10 -> (target as ((Any?, Any?) -> Any?)).invoke((payload as CompetitionView).competition.competitionId, ((payload as CompetitionView).binding.startView as CheckBox).isChecked)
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
            // Hides the snackbar, then runs its retry action.
            else -> (target as SnackbarContainerView).run { hide()
                (payload as ViewData).onDismiss.invoke() }
        }
    }
}
