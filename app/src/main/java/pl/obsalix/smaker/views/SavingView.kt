/*
 * An overlay for a saving state. It inflates its layout, becomes visible through show(), and holds
 * saving flags plus two runnables that hide the view and reset those flags.
 */
package pl.obsalix.smaker.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import bindings.ViewSavingBinding
import pl.obsalix.smaker.R

class SavingView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var isSaving = false
    private var isSaved = false
    private var isFailed = false

    /**
     * -1 marks that no start time is recorded, and finishRunnable restores this value.
     */
    private var startedAtMillis = -1L

    private var hidePending = false

    private val hideRunnable = Runnable {
        hidePending = false
        isVisible = false
    }

    private val finishRunnable = Runnable {
        isSaving = false
        isSaved = false
        isFailed = false
        startedAtMillis = -1L
    }

    fun show() {
        // Posting defers the visibility change to the view's message queue instead of applying it
        // during the current call.
        hidePending = false
        post {
            isVisible = true
        }
    }

    fun hide() {
        hidePending = true
        post(hideRunnable)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Pending hide and reset callbacks are removed on both attach and detach; a hide that is
        // still pending is posted again here, behind any queued show. The flags themselves are
        // left as they are.
        removeCallbacks(hideRunnable)
        removeCallbacks(finishRunnable)
        if (hidePending) post(hideRunnable)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(hideRunnable)
        removeCallbacks(finishRunnable)
    }

    init {
        val v =
            LayoutInflater.from(context).inflate(R.layout.view_saving, this, false)
        addView(v)
        ViewSavingBinding.bind(v)
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }
}
