/*
 * A search field with a search icon, a clear button and a voice icon that is always hidden. Typed
 * phrases reach the one listener set through setListener in one of two ways, chosen by
 * onlyKeyActionChanges: either on every text change, or only on editor actions and clears. Losing
 * focus hides the soft keyboard.
 */
package pl.obsalix.smaker.views

import android.content.Context
import pl.obsalix.smaker.utils.hideKeyboard
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.StringRes
import app.binding.ViewSearchBinding
import imageviews.setImage
import pl.obsalix.smaker.R

class SearchView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    val binding: ViewSearchBinding

    private var searchPhraseListener: ((String) -> Unit)? = null

    var onClearClick: (() -> Unit)? = null

    private var isExpanded = false

    /**
     * When true, the listener hears the phrase on an editor action and "" on clear. When false, it
     * hears every edit through the TextWatcher, including clears and setText calls.
     */
    var onlyKeyActionChanges = true

    init {
        // inflate with this view as parent attaches the layout as a child straight away, so no
        // separate addView is needed.
        binding = ViewSearchBinding.inflate(LayoutInflater.from(context), this)

        val text = binding.text as EditText
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.SearchView, 0, 0).apply {
                getString(25)?.let {
                    text.hint = it
                }
                recycle()
            }
        }

        (binding.leftIcon as ImageView).setImage(R.drawable.ic_search)

        text.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            // setText and clear also land here, so in live mode programmatic changes reach the
            // listener too.
            override fun afterTextChanged(s: Editable?) {
                if (!onlyKeyActionChanges) {
                    searchPhraseListener?.invoke(s.toString())
                }
            }
        })

        // Only losing focus hides the keyboard; gaining focus leaves showing it to the system.
        text.setOnFocusChangeListener { view, b ->
            if (view === text) {
                if (!b) {
                    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
                        ?.hideSoftInputFromWindow(windowToken, 0)
                }
            }
        }

        // In key-action mode the listener receives "" once, from the explicit call. In live mode
        // the clear itself fires afterTextChanged with an empty string instead. clearFocus then
        // triggers the focus listener, which hides the keyboard.
        binding.rightIcon.setOnClickListener {
            text.text?.clear()
            if (onlyKeyActionChanges) {
                searchPhraseListener?.invoke("")
            }
            binding.text.clearFocus()
            onClearClick?.invoke()
        }

        // Returning false leaves the action unconsumed, so the editor's default handling for that
        // action still runs after the listener.
        text.setOnEditorActionListener { _, _, _ ->
            val phrase = (binding.text as EditText).text.toString()
            if (onlyKeyActionChanges) {
                searchPhraseListener?.invoke(phrase)
            }
            false
        }

        // Disabled
        binding.voiceAssistanceIcon.visibility = View.GONE

        text.apply {
            context.hideKeyboard()
            clearFocus()
        }
    }

    fun setListener(onSearchPhraseChange: (String) -> Unit) {
        searchPhraseListener = onSearchPhraseChange
    }

    fun setText(text: String?) {
        (binding.text as EditText).setText(text)
    }

    fun setHint(@StringRes resId: Int) {
        (binding.text as EditText).setHint(resId)
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }
}
