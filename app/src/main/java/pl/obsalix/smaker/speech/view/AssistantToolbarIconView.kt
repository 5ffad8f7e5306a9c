/*
 * The voice assistant's toolbar icon: a microphone image that reports a click to the action set by
 * setOnAction, remembers the assistant scope it starts, and shows itself activated while the
 * assistant speaks or listens.
 */
package pl.obsalix.smaker.speech.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import assistant.AssistantIconEvent
import assistant2.Destination
import assistant2.VoiceState

class AssistantToolbarIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var assistantScope: Destination? = null
        private set

    private var onAction: ((Any?) -> Any?)? = null

    init {
        setOnClickListener { onAction?.invoke(AssistantIconEvent.Click) }
    }

    fun setOnAction(action: (Any?) -> Any?) {
        onAction = action
    }

    fun setAssistantScope(scope: Destination) {
        assistantScope = scope
    }

    fun setAssistantState(state: VoiceState) {
        isActivated = state.keepScreenOn
    }
}
