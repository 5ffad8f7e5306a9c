/*
 * Reacts to each voice assistant state change by storing the new state on the holder and then
 * updating every related UI piece it can reach. The status panel is shown only for LISTENING and
 * SPEAKING, with state-specific text, animation and layout; any other state hides it. The toolbar
 * icon, the contents slider highlight, the ingredients copy button margin and the permissions
 * dialog are then updated in turn. The optional pieces are null-checked and skipped when absent,
 * so the method can be called before those views exist.
 */
package pl.obsalix.smaker

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import assistant.AssistantManager
import assistant2.RecipeSection
import assistant2.AssistantHighlightData
import assistant2.VoiceState
import app.voice.AssistantState as StateContext
import logging.AppLogger
import kotlinx.coroutines.launch

class AssistantStatePresenter(val holder: AssistantManager) {

    fun onAssistantStateChanged(newState: VoiceState) {
        AppLogger.log("new assistant state: %s", newState)

        // The state is stored first, so anything the later calls read from the holder already sees
        // the new value.
        holder.assistantState = newState
        // show/hide status panel
        holder.statusPanel.run {
            // Starts as true so that every state other than LISTENING and SPEAKING falls through
            // to the hide branch at the end.
            var hideStatusPanel = true
            val stateContext = holder.workController.assistant.getCurrentState()
            when (newState) {
                VoiceState.LISTENING -> {
                    // This `when` is used as an expression, so it must cover every StateContext
                    // value; a new context will not compile until it gets a listening string here.
                    val statusTextId = when (stateContext) {
                        StateContext.INGREDIENTS -> R.string.status_panel_listening_ingredients
                        StateContext.FIRST_STEP -> R.string.status_panel_listening_step_first
                        StateContext.NOT_FIRST_STEP -> R.string.status_panel_listening_step_not_first
                        StateContext.STEP_SENTENCES -> R.string.status_panel_listening_step_sentences
                        StateContext.SEARCH -> R.string.status_panel_listening_search
                        StateContext.RECIPE_START -> R.string.status_panel_listening_recipe_start
                    }
                    // The third argument is the context-specific subtitle chosen above; SPEAKING
                    // passes null instead.
                    updateStatus(R.string.status_panel_listening, R.raw.animation_listening, statusTextId)

                    binding.animationView.run {
                        val lp = layoutParams as ConstraintLayout.LayoutParams
                        lp.width =
                                holder.statusPanel.context.resources.getDimensionPixelSize(R.dimen.status_panel_width_anim_listening)
                        lp.height =
                                holder.statusPanel.context.resources.getDimensionPixelSize(R.dimen.status_panel_height_anim_listening)
                        layoutParams = lp
                    }
                    binding.textView.run {
                        val lp = layoutParams as ConstraintLayout.LayoutParams
                        // With the bottom constraint unset, the text is pinned to the top of the
                        // panel only, leaving room for the larger listening animation below it.
                        lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        lp.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                        layoutParams = lp
                    }
                    hideStatusPanel = false
                }
                VoiceState.SPEAKING -> {
                    updateStatus(R.string.status_panel_speaking, R.raw.animation_speaking, null)

                    binding.animationView.run {
                        val lp = layoutParams as ConstraintLayout.LayoutParams
                        lp.width =
                                holder.statusPanel.context.resources.getDimensionPixelSize(R.dimen.status_panel_width_anim_speaking)
                        lp.height =
                                holder.statusPanel.context.resources.getDimensionPixelSize(R.dimen.status_panel_height_anim_speaking)
                        layoutParams = lp
                    }
                    binding.textView.run {
                        val lp = layoutParams as ConstraintLayout.LayoutParams
                        lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        // With both the top and bottom constraints set to the parent, the text is
                        // centred vertically while speaking.
                        lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        layoutParams = lp
                    }
                    hideStatusPanel = false
                }
                else -> {}
            }

            // Cancelling the animation before hiding the panel stops it from playing in a view
            // that is GONE.
            if (hideStatusPanel) {
                binding.animationView.cancelAnimation()
                binding.root.visibility = View.GONE
            }
        }

        holder.toolbarIcon?.run {
            setAssistantState(newState)
        }
        // While speaking, any existing highlight is left alone; every other state resets it with
        // scrolling disabled.
        if (newState != VoiceState.SPEAKING) {
            holder.contentsSliderFragment?.run {
                val highlightData = AssistantHighlightData(recipeSection = RecipeSection.DISABLED)
                val applyHighlight = { onHighLightDataChange(highlightData, 0) }
                // apply the highlight once the fragment's view is started
                viewLifecycleOwner.lifecycleScope.launch {
                    whenStarted { applyHighlight() }
                }
            }
        }
        holder.ingredientsProgress?.run {
            // The flag is true for every state except IDLE.
            updateCopyButtonMargin(newState != VoiceState.IDLE)
        }
        if (newState == VoiceState.GRANTING_PERMISSIONS_BOTTOM_DIALOG) {
            holder.activityHolder.dialogManager.show(
                    VoiceAssistantOperation {
                        // The permission request starts only from the dialog's callback, not when
                        // the dialog is shown.
                        holder.launchPermissionsRequest()
                    }
            )
        }
    }
}
