/*
 * Provides a bottom bar with a next button and an optional back button. It is configured from XML
 * attributes at inflation and can be adjusted at runtime. The init block first restyles the
 * background through BottomView, then applies the icon, the texts and the back-button layout from
 * the styleable. Callers attach click handlers afterwards with setClickListeners.
 */
package pl.obsalix.smaker.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.core.content.ContextCompat as ContextColors
import databinding.ViewBottomButtonsBinding
import pl.obsalix.smaker.R
import pl.obsalix.smaker.crop.CropEventAction

class BottomButtonsView(
    context: Context,
    attrs: AttributeSet?,
) : BottomView(context, attrs, 0) {

    private val binding = ViewBottomButtonsBinding.inflate(LayoutInflater.from(context), this, true)

    fun setBackButtonVisible(visible: Boolean) {
        binding.backBtn.isVisible = visible
    }

    fun setNextButtonText(text: String) {
        binding.nextBtn.text = text
    }

    /**
     * A null onBackClick leaves the back button's current listener untouched.
     */
    fun setClickListeners(
        nextAction: () -> Unit,
        onBackClick: CropEventAction?,
    ) {
        binding.apply {
            nextBtn.setOnClickListener { nextAction.invoke() }
            onBackClick?.let {
                backBtn.setOnClickListener { onBackClick.invoke() }
            }
        }
    }

    fun setNextButtonEnabled(enabled: Boolean) {
        binding.nextBtn.isEnabled = enabled
    }

    /**
     * This block runs after the binding initializer above, because Kotlin runs initializers in
     * declaration order, so the buttons already exist here.
     */
    init {
        // Reads the background that the XML already set through the super constructor.
        setupBackground()

        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BottomButtonsView, 0, 0)
            // mutate keeps the white tint from affecting other users of the same drawable.
            // setBounds is needed because setCompoundDrawables uses the drawable's bounds exactly
            // as given.
            typedArray.getDrawable(2)?.let {
                it.mutate().setTint(ContextColors.getColor(context, R.color.white))
                it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                binding.nextBtn.setCompoundDrawables(it, null, null, null)
            }
            typedArray.getString(3)?.let {
                binding.nextBtn.text = it
            }
            typedArray.getString(0)?.let {
                binding.backBtn.text = it
            }
            // The back button is hidden unless the attribute at index 4 is true.
            val showBackButton = typedArray.getBoolean(4, false)
            binding.backBtn.isVisible = showBackButton

            // With no back button, index 1, which defaults to true, gives the next button weight 1
            // so it fills the row. False gives weight 0, so the button only wraps its content.
            if (!showBackButton) {
                val nextButtonParamsWeight = if (typedArray.getBoolean(1, true)) 1f else 0f
                binding.nextBtn.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, nextButtonParamsWeight)
            }

            typedArray.recycle()
        }
    }
}
