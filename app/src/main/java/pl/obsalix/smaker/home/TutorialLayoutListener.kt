/*
 * Runs one-shot onboarding tutorials once a screen's layout has settled: a global layout listener
 * picks a helper by its integer kind and casts its target to that screen's type. Each helper first
 * unregisters the listener object stored on its target, so the work happens only on the first
 * layout pass. That stored object must be the one registered with the view tree, or removal does
 * nothing and the helper runs again on every layout. Most helpers then find views, build tap
 * targets only for those that exist and pass their flag checks, show them as a dimmed
 * TutorialSequence and record the shown flags in AppPreferences.
 */
package pl.obsalix.smaker.home

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import app.binding.ContentsSliderBinding
import app.binding.ShoppingEditBinding
import app.binding.ShoppingRootBinding
import kotlinx.coroutines.launch
import pl.obsalix.backend.AppPreferences
import pl.obsalix.backend.SmakerService
import pl.obsalix.smaker.R
import pl.obsalix.smaker.navigation.Page
import pl.obsalix.smaker.reader.content.ContentViewGroup
import pl.obsalix.smaker.reader.slider.ContentsSliderFragment
import pl.obsalix.smaker.shopping.edit.ShoppingEditFragment
import pl.obsalix.smaker.shopping.root.AnimateSwipeHintCoroutine
import pl.obsalix.smaker.shopping.root.ShoppingRootFragment
import pl.obsalix.smaker.utils.createTapTarget
import pl.obsalix.smaker.utils.TutorialSequence
import pl.obsalix.smaker.utils.findChildViewById
import pl.obsalix.smaker.views.ShoppingIngredientView
import com.getkeepsafe.taptargetview.TapTarget
import databinding.FragmentHomeBinding
import app.util.AppUtils

class TutorialLayoutListener(
    val target: Any,
    val kind: Int,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // The kind values must match those used where the listener is created. A target of the
        // wrong type throws ClassCastException.
        when (kind) {
            1 -> contentViewGroup(target as ContentViewGroup)
            2 -> recipeTutorial(target as ContentsSliderFragment)
            0 -> homeTutorial(target as HomeRootFragment)
            3 -> shoppingEditTutorial(target as ShoppingEditFragment)
            else -> shoppingTutorial(target as ShoppingRootFragment)
        }
    }
}

private fun contentViewGroup(part: ContentViewGroup) {
    val binding = part.binding
    // The one-pixel scroll happens only once, because the listener is removed right after it.
    binding.headerView.scrollBy(0, 1)
    binding.headerView.viewTreeObserver.removeOnGlobalLayoutListener(part.navigator)
}

private fun recipeTutorial(fragment: ContentsSliderFragment) {
    val binding = fragment.binding as ContentsSliderBinding
    binding.root.viewTreeObserver.removeOnGlobalLayoutListener(fragment.layoutListener)

    val cookingModeIcon = binding.contentToolbar.getCookingModeIcon()
    val voiceAssistantIcon = binding.contentToolbar.getVoiceAssistanceIcon()

    with(TutorialSequence(fragment.requireActivity())) {
        // Each icon becomes a target only if isViewVisibleAndAllowed accepts it, and listOfNotNull
        // drops the rest, so the sequence holds zero, one or two targets.
        val cookingModeTutorialTarget =
            if (ContentsSliderFragment.isViewVisibleAndAllowed(cookingModeIcon)) {
                val target = fragment.requireContext().createTapTarget(
                    cookingModeIcon!!,
                    R.string.tutorial_cooking_mode_title,
                    R.string.tutorial_cooking_mode_description,
                )
                // The targets themselves are not cancelable, while setCancelable(true) below is
                // applied to the sequence as a whole.
                target.cancelable(false)
                target
            } else {
                null
            }
        val voiceAssistantTutorialTarget =
            if (ContentsSliderFragment.isViewVisibleAndAllowed(voiceAssistantIcon)) {
                val target = fragment.requireContext().createTapTarget(
                    voiceAssistantIcon!!,
                    R.string.tutorial_voice_assistant_in_recipe_title,
                    R.string.tutorial_voice_assistant_in_recipe_description,
                )
                target.cancelable(false)
                target
            } else {
                null
            }

        targets.addAll(
            listOfNotNull(
                cookingModeTutorialTarget,
                voiceAssistantTutorialTarget,
            ),
        )

        isDimBackground = true
        setCancelable(true)

        show()
        // The flag is set right after show() even when no target was added.
        AppPreferences.isRecipeToolbarTutorialShowed = true
    }
}

private fun homeTutorial(fragment: HomeRootFragment) {
    val binding = fragment.binding as FragmentHomeBinding
    binding.root.viewTreeObserver.removeOnGlobalLayoutListener(fragment.globalLayoutListener)

    val cookbookOnBottomMenu =
        AppUtils.requireMainActivity(fragment).binding.bottomNavigation.findChildViewById(
            Page.COOKBOOKS.id,
        )
    val profileOnBottomMenu =
        AppUtils.requireMainActivity(fragment).binding.bottomNavigation.findChildViewById(
            Page.PROFILE.id,
        )
    // Walks down the nested views to the bookmark button of the first recipe card
    var bookmarkButton: View? = binding.root
    // Each lookup searches under the previous match. Once a level is missing, the safe call keeps
    // the result null for the remaining ids. For example, if recyclerView is not found under
    // todayList, bookmarkButton ends up null and no bookmark target is built.
    for (id in intArrayOf(
        R.id.todayList,
        R.id.recyclerView,
        R.id.recipeCardsStackView,
        R.id.recipeCardsStackViewPager,
        R.id.bookmarkButton,
    )) {
        bookmarkButton = bookmarkButton?.findViewById(id)
    }
    val addRecipeButton = AppUtils.requireMainActivity(fragment).mainToolbarView.findViewById<View>(
        R.id.addRecipeBtn,
    )
    val voiceAssistantButton =
        AppUtils.requireMainActivity(fragment).mainToolbarView.searchView.voiceAssistanceIcon

    with(TutorialSequence(fragment.requireActivity())) {
        // Cookbook, profile and bookmark targets are built only when isTrackingDisabled() returns
        // true. Add-recipe and voice targets depend on their own preference flags instead.
        val cookbook = cookbookOnBottomMenu?.takeIf { _ ->
            SmakerService.isTrackingDisabled()
        }?.let {
            fragment.requireContext().createTapTarget(
                it,
                R.string.tutorial_cookbook_title,
                R.string.tutorial_cookbook_description,
            )
        }
        val profile = profileOnBottomMenu?.takeIf { _ ->
            SmakerService.isTrackingDisabled()
        }?.let {
            fragment.requireContext().createTapTarget(
                it,
                R.string.tutorial_profile_title,
                R.string.tutorial_profile_description,
            )
        }
        val bookmark = bookmarkButton?.takeIf { _ ->
            SmakerService.isTrackingDisabled()
        }?.let {
            fragment.requireContext().createTapTarget(
                it,
                R.string.tutorial_bookmark_title,
                R.string.tutorial_bookmark_description,
            ).apply {
                cancelable(false)
            }
        }
        val addRecipe = addRecipeButton?.takeIf { _ ->
            !AppPreferences.isAddRecipeTutorialShowed
        }?.let {
            fragment.requireContext().createTapTarget(
                it,
                R.string.tutorial_add_recipe_title,
                R.string.tutorial_add_recipe_description,
            ).apply {
                cancelable(false)
            }
        }
        // The voice assistant button must also be VISIBLE at this moment, not just present in the
        // toolbar.
        val voiceAssistant = voiceAssistantButton?.takeIf { view ->
            view.visibility == View.VISIBLE && !AppPreferences.isVoiceAssistantTutorialShowed
        }?.let {
            fragment.requireContext().createTapTarget(
                it,
                R.string.tutorial_voice_assistant_title,
                R.string.tutorial_voice_assistant_description,
            ).apply {
                cancelable(false)
            }
        }

        // The order is fixed as cookbook, profile, bookmark, add recipe, voice assistant, with
        // missing targets dropped. For example, with tracking enabled only add recipe and voice
        // can appear.
        targets.addAll(
            listOfNotNull(
                cookbook,
                profile,
                bookmark,
                addRecipe,
                voiceAssistant,
            ),
        )

        isDimBackground = true
        setCancelable(true)

        show()
        // All three flags are set after show(), including for targets that were skipped. For
        // example, a hidden voice button still marks its tutorial as shown.
        AppPreferences.isHomeStage1And2TutorialShowed = true
        AppPreferences.isAddRecipeTutorialShowed = true
        AppPreferences.isVoiceAssistantTutorialShowed = true
    }
}

private fun shoppingTutorial(fragment: ShoppingRootFragment) {
    val binding = fragment.binding as ShoppingRootBinding
    binding.root.viewTreeObserver.removeOnGlobalLayoutListener(fragment.homeRouter)
    // The launched animation runs in the view lifecycle scope, so it is cancelled if the
    // fragment's view is destroyed first.
    if (!AppPreferences.isShoppingRootTutorialShowed) {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.AnimateSwipeHintCoroutine()
        }

        // The flag is set right after launching, without waiting for the animation to finish.
        AppPreferences.isShoppingRootTutorialShowed = true
    }
}

private fun shoppingEditTutorial(fragment: ShoppingEditFragment) {
    val binding = fragment.binding as ShoppingEditBinding
    binding.root.viewTreeObserver.removeOnGlobalLayoutListener(fragment.listener)
    val container = binding.itemsContainer
    // Only the first ShoppingIngredientView child is used. With no such child, checkBox and bounds
    // stay null and no target is added.
    val firstIngredientView = container.children.firstOrNull { child ->
        child is ShoppingIngredientView
    }
    val checkBox = firstIngredientView?.findViewById<View>(R.id.checkBox)
    val bounds = checkBox?.let {
        val bounds = Rect()
        // The rect is filled with the checkbox's visible area in global coordinates.
        it.getGlobalVisibleRect(bounds)
        // The rect is narrowed to a zero-width vertical line: left moves right by margin9 and
        // right is set equal to it. For example, a box from 100 to 160 with a margin9 of 24
        // becomes 124 to 124.
        bounds.left += fragment.resources.getDimensionPixelOffset(R.dimen.margin9)
        bounds.right = bounds.left
        bounds
    }

    with(TutorialSequence(fragment.requireActivity())) {
        // This target is placed by the computed rect rather than by a view, unlike the tap targets
        // above.
        val shoppingEditTutorial = bounds?.takeIf { _ ->
            !AppPreferences.isShoppingEditTutorialShowed
        }?.let {
            with(fragment.requireContext()) {
                TapTarget.forBounds(
                    it,
                    getString(R.string.tutorial_shopping_edit_title),
                    getString(R.string.tutorial_shopping_edit_description),
                )
            }.apply {
                outerCircleAlpha(1f)
                targetCircleColor(R.color.white)
                // A font that cannot be loaded throws here instead of falling back to a default
                // typeface.
                titleTypeface(ResourcesCompat.getFont(
                    fragment.requireContext(),
                    R.font.mulish_regular,
                ) ?: throw IllegalArgumentException("Cannot use a null typeface"))
                titleTextColor(R.color.white)
                titleTextSize(22)
                descriptionTypeface(ResourcesCompat.getFont(
                    fragment.requireContext(),
                    R.font.mulish_bold,
                ) ?: throw IllegalArgumentException("Cannot use a null typeface"))
                descriptionTextColor(R.color.inactive_black)
            }
        }
        // The list may be empty, yet show() and the flag update below still run.
        targets.addAll(listOfNotNull(shoppingEditTutorial))

        isDimBackground = true
        setCancelable(true)

        show()
        AppPreferences.isShoppingEditTutorialShowed = true
    }
}
