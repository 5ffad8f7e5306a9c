/*
 * Maps an integer index to one of many single-argument operations: a SwitchLambda instance fixes one
 * branch when it is built, and invoke runs only that branch on whatever argument it gets. Indexes
 * 5–12, except 10, bind a layout's root view to a binding object
 * and report the first required child that is absent. The remaining indexes are converters from
 * backend response types to app models; any index not listed,
 * including a negative one, converts recipe information.
 */
package app.functions

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ButtonRowBinding
import app.binding.ChangeDialogBinding
import app.binding.ConfirmDialogBinding
import app.binding.DialogBinding
import app.binding.EditDialogBinding
import app.binding.PromptDialogBinding
import app.binding.RecipeMarksBinding
import app.shopping.ShoppingData
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.functions2.UnaryFunction
import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.api.pojo.content.recipe.create.APreProcessRecipeResponse
import pl.obsalix.backend.api.pojo.content.recipe.create.ARecipeInformationIn
import pl.obsalix.backend.api.pojo.cookbook.ASearchResultMyCookbooksResponse
import pl.obsalix.backend.api.pojo.cookingplanner.ACookingPlannerItemsResponse
import pl.obsalix.backend.api.pojo.profile.AProfileSummary
import pl.obsalix.backend.api.pojo.shopping.AShoppingListsResponse
import pl.obsalix.backend.api.pojo.shopping.paper.AShoppingGarreLix
import pl.obsalix.backend.pojo.content.IngredientsGroup
import pl.obsalix.backend.pojo.content.PreparationStep
import pl.obsalix.backend.pojo.content.recipe.create.AdditionalRecipeInformation
import pl.obsalix.backend.pojo.content.recipe.create.BasicRecipeInformation
import pl.obsalix.backend.pojo.content.recipe.create.Competition
import pl.obsalix.backend.pojo.content.recipe.create.RecipeInformation
import pl.obsalix.backend.pojo.content.recipe.create.RecipeTagFirstLevel
import pl.obsalix.backend.pojo.content.recipe.create.RecipeTagSecondLevel
import pl.obsalix.backend.pojo.cookingplanner.PlannerItem
import pl.obsalix.backend.pojo.filter.Filter
import pl.obsalix.backend.pojo.shopping.ShoppingListBasicInformation
import pl.obsalix.backend.store.shopping.DShoppingListItem
import pl.obsalix.backend.utils.BackendUtils.toEpochMillis
import pl.obsalix.smaker.R
import pl.obsalix.smaker.views.ListItemWithIcon
import profile.ProfileSummary
import recipe.PreProcessRecipeResponse
import androidx.viewbinding.ViewBindings

/**
 * Holds only the branch selector, so two instances with the same index behave the same. Calls
 * share no state beyond that immutable value.
 */
class SwitchLambda(
    val index: Int,
) : UnaryFunction<Any?, Any?> {

    /**
     * Chooses the branch by index and casts the untyped argument to the type that branch expects.
     * A wrong argument type throws ClassCastException, and passing null to a branch that casts
     * with a plain as also fails.
     */
    override fun invoke(t: Any?): Any? = when (index) {
        // Bindings
        5 -> DialogBinding.bind(t as View)

        // Looks up each required child in a fixed order and updates missingId just before each
        // lookup. When a lookup returns null, the nesting ends and the exception names that child.
        // For example, if buttonCancel exists but buttonChange does not, the message names
        // buttonChange.
        6 -> (t as View).let { view ->
            var missingId = R.id.buttonCancel
            val buttonCancel = ViewBindings.findChildViewById<Button>(view, R.id.buttonCancel)
            if (buttonCancel != null) {
                missingId = R.id.buttonChange
                val buttonChange = ViewBindings.findChildViewById<Button>(view, R.id.buttonChange)
                if (buttonChange != null) {
                    missingId = R.id.desc
                    // desc, icon and label must be present, but only the root and the two buttons
                    // are passed to ChangeDialogBinding.
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.desc) != null) {
                        missingId = R.id.icon
                        if (ViewBindings.findChildViewById<ImageView>(view, R.id.icon) != null) {
                            missingId = R.id.label
                            if (ViewBindings.findChildViewById<TextView>(view, R.id.label) != null) {
                                // The root must be a ConstraintLayout, or this cast throws
                                // ClassCastException even when every child was found.
                                return@let ChangeDialogBinding(view as ConstraintLayout, buttonCancel, buttonChange)
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null. getResourceName turns the numeric ID
            // into its full resource name so the message is readable.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }

        // Checks seven children in order: three bars, a label and three mark items. missingId
        // always holds the ID of the lookup that just failed.
        7 -> (t as View).let { view ->
            var missingId = R.id.hBar1
            val hBar1 = ViewBindings.findChildViewById<View>(view, R.id.hBar1)
            if (hBar1 != null) {
                missingId = R.id.hBar2
                val hBar2 = ViewBindings.findChildViewById<View>(view, R.id.hBar2)
                if (hBar2 != null) {
                    missingId = R.id.hBar3
                    val hBar3 = ViewBindings.findChildViewById<View>(view, R.id.hBar3)
                    if (hBar3 != null) {
                        missingId = R.id.label
                        // The label only has to exist. It is not passed to RecipeMarksBinding,
                        // while the three bars and three mark items are.
                        if (ViewBindings.findChildViewById<TextView>(view, R.id.label) != null) {
                            missingId = R.id.markIngredients
                            val markIngredients = ViewBindings.findChildViewById<ListItemWithIcon>(view, R.id.markIngredients)
                            if (markIngredients != null) {
                                missingId = R.id.markSteps
                                val markSteps = ViewBindings.findChildViewById<ListItemWithIcon>(view, R.id.markSteps)
                                if (markSteps != null) {
                                    missingId = R.id.markTitle
                                    val markTitle = ViewBindings.findChildViewById<ListItemWithIcon>(view, R.id.markTitle)
                                    if (markTitle != null) {
                                        // The root goes in the fourth position, after the three
                                        // bars, so the argument order differs from the other
                                        // bindings here.
                                        return@let RecipeMarksBinding(hBar1, hBar2, hBar3, view as ConstraintLayout,
                                            markIngredients, markSteps, markTitle)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // For example, a layout that lacks only markSteps fails here with markSteps named in
            // the message, because markIngredients passed just before it.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }

        // Follows the same order of checks as case 6, but looks for buttonOk instead of
        // buttonChange.
        8 -> (t as View).let { view ->
            var missingId = R.id.buttonCancel
            val buttonCancel = ViewBindings.findChildViewById<Button>(view, R.id.buttonCancel)
            if (buttonCancel != null) {
                missingId = R.id.buttonOk
                val buttonOk = ViewBindings.findChildViewById<Button>(view, R.id.buttonOk)
                if (buttonOk != null) {
                    missingId = R.id.desc
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.desc) != null) {
                        missingId = R.id.icon
                        if (ViewBindings.findChildViewById<ImageView>(view, R.id.icon) != null) {
                            missingId = R.id.label
                            if (ViewBindings.findChildViewById<TextView>(view, R.id.label) != null) {
                                // desc, icon and label are required but are not passed on. Only
                                // the root and the two buttons go into ConfirmDialogBinding.
                                return@let ConfirmDialogBinding(view as ConstraintLayout, buttonCancel, buttonOk)
                            }
                        }
                    }
                }
            }
            // Names the first child, in order, whose lookup returned null.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }

        // Requires three children: buttonOk, icon and label. Only buttonOk is kept beside the
        // root.
        9 -> (t as View).let { view ->
            var missingId = R.id.buttonOk
            val buttonOk = ViewBindings.findChildViewById<Button>(view, R.id.buttonOk)
            if (buttonOk != null) {
                missingId = R.id.icon
                if (ViewBindings.findChildViewById<ImageView>(view, R.id.icon) != null) {
                    missingId = R.id.label
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.label) != null) {
                        // The root must be a ConstraintLayout for this cast to succeed.
                        return@let ButtonRowBinding(view as ConstraintLayout, buttonOk)
                    }
                }
            }
            // For example, a row that has buttonOk but no icon fails with icon named here.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }

        // Checks five children in order. All five are passed to EditDialogBinding, unlike the
        // dialogs above that drop some of theirs.
        11 -> (t as View).let { view ->
            var missingId = R.id.buttonCancel
            val buttonCancel = ViewBindings.findChildViewById<Button>(view, R.id.buttonCancel)
            if (buttonCancel != null) {
                missingId = R.id.buttonSave
                val buttonSave = ViewBindings.findChildViewById<Button>(view, R.id.buttonSave)
                if (buttonSave != null) {
                    missingId = R.id.editText
                    val editText = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.editText)
                    if (editText != null) {
                        missingId = R.id.label
                        val label = ViewBindings.findChildViewById<TextView>(view, R.id.label)
                        if (label != null) {
                            missingId = R.id.type
                            // The lookup for type expects a TextInputLayout, while editText is
                            // looked up as a TextInputEditText.
                            val type = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.type)
                            if (type != null) {
                                // The order here is root, the two buttons, then editText, label
                                // and type. It must match the EditDialogBinding constructor.
                                return@let EditDialogBinding(view as ConstraintLayout, buttonCancel, buttonSave,
                                    editText, label, type)
                            }
                        }
                    }
                }
            }
            // Names the first child, in lookup order, that was absent.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }

        // Uses the same checks as cases 6 and 8, with the same required children as case 8.
        12 -> (t as View).let { view ->
            var missingId = R.id.buttonCancel
            val buttonCancel = ViewBindings.findChildViewById<Button>(view, R.id.buttonCancel)
            if (buttonCancel != null) {
                missingId = R.id.buttonOk
                val buttonOk = ViewBindings.findChildViewById<Button>(view, R.id.buttonOk)
                if (buttonOk != null) {
                    missingId = R.id.desc
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.desc) != null) {
                        missingId = R.id.icon
                        if (ViewBindings.findChildViewById<ImageView>(view, R.id.icon) != null) {
                            missingId = R.id.label
                            if (ViewBindings.findChildViewById<TextView>(view, R.id.label) != null) {
                                // As in case 8, desc, icon and label only have to exist. Only the
                                // root and the two buttons are passed on.
                                return@let PromptDialogBinding(view as ConstraintLayout, buttonCancel, buttonOk)
                            }
                        }
                    }
                }
            }
            // Reached when any lookup returned null, with missingId naming that child.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }

        // Builds a ProfileSummary field by field from the response; profileId, avatarId and
        // following are stored as id, avatarImageId and isIFollowing.
        21 -> with(t as AProfileSummary) {
            ProfileSummary(
                id = profileId,
                name = name,
                avatarImageId = avatarId,
                description = description,
                followersCount = followersCount,
                isIFollowing = following,
                label = label,
                localId = localId
            )
        }

        // Converts each cookbook item through toCookbook, keeping the response order. Empty items
        // give an empty list.
        22 -> (t as ASearchResultMyCookbooksResponse).items.map { it.toCookbook() }
        // Keeps id and title as they are and turns creationTime into epoch milliseconds.
        23 -> (t as AShoppingListsResponse).items.map { shoppingList ->
            ShoppingListBasicInformation(
                id = shoppingList.id,
                title = shoppingList.title,
                creationTime = shoppingList.creationTime.toEpochMillis()
            )
        }

        // Rebuilds two nested lists. Each first-level tag keeps its second-level items, and each
        // tagName field is stored as name.
        24 -> with(t as APreProcessRecipeResponse) {
            PreProcessRecipeResponse(
                tags = tags.map { tagFL ->
                    RecipeTagFirstLevel(
                        tagId = tagFL.tagId,
                        name = tagFL.tagName,
                        items = ArrayList(tagFL.tagItems.map { tagSL ->
                            RecipeTagSecondLevel(
                                tagId = tagSL.tagId,
                                name = tagSL.tagName,
                                checked = tagSL.checked
                            )
                        })
                    )
                },
                competitions = competitions.map { competition ->
                    Competition(
                        competitionId = competition.numericId,
                        name = competition.name,
                        description = competition.description,
                        regulationUrl = competition.regulationsUrl
                    )
                }
            )
        }

        // The cast to a List of DShoppingListItem is not checked per element, so an element of
        // another type fails only when toShoppingListItem is reached in map.
        25 -> with(t as List<DShoppingListItem>){
            map{it.toShoppingListItem()}
        }

        // Drops the "all" cooking time option configured remotely
        26 -> with(t as Filter){
            // Keeps every option whose id differs from the remotely configured one. The config
            // value is fetched as a Long inside the lambda, so it is read once per option. When no
            // id matches, all options pass through unchanged.
            val newOptionsTime = options
                .filter { it.id != SmakerService.remoteConfig.convert(SmakerService.remoteConfig.cookingTimeFilterAllId, Long::class) }

            // copy keeps the original filter and replaces only its option list, so the filter
            // itself is not modified here.
            copy(
                options = newOptionsTime
            )
        }

        // Makes one PlannerItem per response item, in response order, copying all nine fields
        // under the same names.
        27 -> with(t as ACookingPlannerItemsResponse){
            items.map { item ->
                PlannerItem(
                    id = item.id,
                    title = item.title,
                    categoryName = item.categoryName,
                    contentId = item.contentId,
                    contentType = item.contentType,
                    imageId = item.imageId,
                    dateTime = item.dateTime,
                    isMailEnabled = item.mailEnabled,
                    mailDateTime = item.mailDateTime
                )
            }
        }

        // Wraps every preview, converted through toPaper and kept in order, into a single
        // ShoppingData.
        28 -> with(t as List<AShoppingGarreLix>){
            ShoppingData(
                papers = map{it.toPaper()}
            )
        }

        else -> with(t as ARecipeInformationIn) {
            // Every index not matched above ends here, including negative ones and any above 28.
            // Any argument that is not an ARecipeInformationIn throws ClassCastException.
            val basicRecipeInformation = BasicRecipeInformation(
                title = title,
                imageId = imageId,
                preparationTime = preparationTime,
                cookingTime = cookingTime,
                servingsCount = servingsCount,
                categoryId = categoryId,
                description = description,
                ingredientsGroups = ingredientsGroups.map { apiGroup ->
                    IngredientsGroup(
                        name = apiGroup.name,
                        ingredients = apiGroup.ingredients
                    )
                },
                preparationSteps = preparationSteps.map { apiStep ->
                    PreparationStep(
                        description = apiStep.description,
                        imageId = apiStep.imageId
                    )
                }
            )

            // tagIds and competitionIds from the response are stored under tagsIds and
            // competitionsIds. All other fields keep their names.
            val additionalRecipeInformation = AdditionalRecipeInformation(
                tagsIds = tagIds,
                kitchenTools = kitchenTools,
                blogUrl = blogUrl,
                videoUrl = videoUrl,
                competitionsIds = competitionIds
            )

            // Returns the basic and the additional part together as one RecipeInformation.
            RecipeInformation(
                basic = basicRecipeInformation,
                additional = additionalRecipeInformation
            )
        }
    }
}
