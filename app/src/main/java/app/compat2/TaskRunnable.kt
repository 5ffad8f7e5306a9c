/*
 * Runs a deferred task chosen by taskId, carrying a target, an int position and a payload. The
 * three-argument constructor's id highlights a recipe item in a ContentsSliderFragment and scrolls
 * to it; position is then a pixel offset.
 */
package app.compat2

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ContentsSliderBinding
import app.recipe.steps.StepsItem
import assistant2.AssistantHighlightData
import assistant2.RecipeSection
import ingredients.ContentItemModel
import logging.AppLogger
import pl.obsalix.smaker.home.TutorialLayoutListener
import pl.obsalix.smaker.reader.content.ContentViewGroup
import pl.obsalix.smaker.reader.slider.ContentsSliderFragment
import pl.obsalix.smaker.utils.DimensionUtils
import pl.obsalix.smaker.utils.currentPageView
import recipe2.RecipeHeaderItem

class TaskRunnable(
    @JvmField val target: Any?,
    @JvmField val position: Int,
    @JvmField val taskId: Int,
    @JvmField val payload: Any?
) : Runnable {

    /**
     * Fixes taskId at 3, so run takes the highlight branch, and stores value as position for the
     * offset calculation.
     */
    constructor(
        fragment: ContentsSliderFragment,
        highlightData: AssistantHighlightData,
        value: Int
    ) : this(fragment, value, 3, highlightData)

    override fun run() {

        when (taskId) {
            else -> {
                val fragment = target as ContentsSliderFragment
                val highlightData = payload as AssistantHighlightData

                // Throws if the binding is gone. A missing content view group or missing data ends
                // the task quietly, before any logging or scrolling; the caller has already handed
                // the highlight to the view model.
                val binding = fragment.binding!!
                val contentsViewGroup =
                    getContentViewGroup(binding as ContentsSliderBinding) ?: return
                val recipeSection = highlightData.recipeSection

                if (contentsViewGroup.data == null) return

                AppLogger.logger.d("handleVoiceAssistant handleAssistantHighLightViews() $highlightData")

                // Each section picks the first matching item: any RecipeHeaderItem, the ingredient with
                // the same key, or the step with the same number. indexOfFirst gives -1 when
                // nothing matches, the same value DISABLED returns.
                val position = when (recipeSection) {
                    RecipeSection.TITLE -> {
                        (contentsViewGroup.adapter!!.items as List<*>)
                            .indexOfFirst { it is RecipeHeaderItem }
                    }

                    RecipeSection.INGREDIENTS -> {
                        (contentsViewGroup.adapter!!.items as List<*>)
                            .indexOfFirst { item ->
                                item is ContentItemModel
                                        && item.content.groupIndex == highlightData.ingredientKey
                            }
                    }

                    RecipeSection.STEPS -> {
                        (contentsViewGroup.adapter!!.items as List<*>)
                            .indexOfFirst { item ->
                                item is StepsItem
                                        && item.content.stepNumber == highlightData.stepNumber
                            }
                    }

                    RecipeSection.DISABLED -> {
                        -1
                    }
                }

                if (position != -1) {
                    if (contentsViewGroup.data.viewModel.assistantScrollEnabled) {
                        // Ingredients are placed 50 dp from the top; other sections aim at
                        // mid-screen less 80 dp. For example, a 2000 px screen where 80 dp is 240
                        // px gives 760.
                        val padding = when (recipeSection) {
                            RecipeSection.INGREDIENTS -> {
                                DimensionUtils.dpToPx(50)
                            }

                            else -> {
                                contentsViewGroup.context
                                    .resources.displayMetrics.heightPixels / 2 - DimensionUtils.dpToPx(80)
                            }
                        }

                        // this.position is the constructor value, not the index found above; with
                        // padding 760 and a value of 100, topOffset is 660.
                        val topOffset = padding - this.position

                        (contentsViewGroup.binding.headerView as RecyclerView).let {
                            // Scroll so the item sits topOffset pixels below the top
                            (it.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, topOffset)

                            it.scrollBy(0, -1)
                            // A new TutorialLayoutListener is stored on the view group and added as a
                            // global layout listener, so it runs on the list's next layout pass.
                            contentsViewGroup.navigator = TutorialLayoutListener(contentsViewGroup, 1)
                            it.viewTreeObserver.addOnGlobalLayoutListener(contentsViewGroup.navigator)
                        }
                    }
                }

                // Runs whether or not a scroll happened, but only while the view group has a
                // recipe id.
                if (contentsViewGroup.recipeId != null) {
                    contentsViewGroup.refreshItems()
                }
            }
        }
    }

    private fun getContentViewGroup(binding: ContentsSliderBinding): ContentViewGroup? {
        return binding.viewPager.currentPageView() as ContentViewGroup?
    }
}
