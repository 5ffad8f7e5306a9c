/*
 * Combines a text input with an add button and a remove button in one row. Construction inflates
 * the layout and binds its four children. When XML attributes are present, it switches the row
 * into add or remove mode, which picks the visible button and the input hint. Callers pass their
 * handlers through setupListeners, which attaches click, text-change and editor-action listeners
 * to the children. The setters adjust enabled state, IME options, the input's ID, its text and the
 * top margin.
 */
package pl.obsalix.smaker.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.k1_2
import app.functions2.BinaryFunction
import app.functions2.NullaryFunction
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import databinding.EditTextWithButtonBinding
import home.items.ActionClickListener
import app.ui.listeners.MultiTextWatcher
import app.ui.listeners.UrlAndLineTextWatcher
import pl.obsalix.smaker.R
import pl.obsalix.smaker.cookbooks.edit.EditorActionHandler
import pl.obsalix.smaker.shopping.edit.ShoppingEditFragmentAction
import androidx.viewbinding.ViewBindings

class EditTextWithButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs, DEFAULT_STYLE) {

    val binding: EditTextWithButtonBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_edit_text_with_button, this, false)
        addView(view)
        val addBtn = ViewBindings.findChildViewById(view, R.id.addBtn) as Button?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.addBtn)
            )
        val editText = ViewBindings.findChildViewById(view, R.id.editText) as TextInputEditText?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.editText)
            )
        val removeBtn = ViewBindings.findChildViewById(view, R.id.removeBtn) as Button?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.removeBtn)
            )
        val type = ViewBindings.findChildViewById(view, R.id.type) as TextInputLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.type)
            )
        binding = EditTextWithButtonBinding(view as ConstraintLayout, addBtn, editText, removeBtn, type)
        // Without attrs the mode block is skipped, so both buttons keep their layout visibility
        // and no hint is set.
        if (attrs != null) {
            val styledAttrs = context.obtainStyledAttributes(attrs,
                R.styleable.EditTextWithButton, 0, 0)
            // Index 0 defaults to true. When the attribute is absent, the add button shows, the
            // remove button is INVISIBLE and the add hint is used; false gives the reverse with
            // the other hint.
            val isAddBtn = styledAttrs.getBoolean(0, true)
            addBtn.visibility = if (isAddBtn) VISIBLE else INVISIBLE
            removeBtn.visibility = if (isAddBtn) INVISIBLE else VISIBLE
            val hint = if (isAddBtn) {
                resources.getString(R.string.edit_text_with_button_add_hint)
            } else {
                resources.getString(R.string.edit_text_with_button_ing_hint)
            }
            type.hint = hint
            styledAttrs.recycle()
        }
        // This watcher is attached in init, so it is in place before any watcher added by
        // setupListeners.
        editText.addTextChangedListener(MultiTextWatcher(this, 7))
    }

    /**
     * Reads the current input as a String on each access.
     */
    val inputText
        get() = binding.editText.text.toString()

    private companion object {
        const val DEFAULT_STYLE = 0
    }

    fun setTopMargin(topMargin: Float) {
        // Replaces any earlier layout params with full width and wrapped height, which also resets
        // the other margins to 0. FrameLayout.LayoutParams is a MarginLayoutParams, so the cast
        // below holds. The top margin is the float truncated, so 12.7 becomes 12 pixels.
        this.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val params = this.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(0, topMargin.toInt(), 0, 0)
        this.layoutParams = params
    }

    fun setRemoveButtonEnabled(isEnabled: Boolean) {
        binding.removeBtn.isEnabled = isEnabled
    }

    fun setImeiOptions(imeOptions: Int) {
        binding.editText.imeOptions = imeOptions
    }

    fun setInputId(id: Int) {
        binding.editText.id = id
    }

    fun setInput(name: String) {
        binding.editText.setText(name)
    }

    fun setAddButtonEnabled(isEnabled: Boolean) {
        // The button is enabled only when the caller asks for it and the input has non-whitespace
        // text. With text "  ", setAddButtonEnabled(true) still leaves it disabled.
        binding.addBtn.isEnabled = isEnabled && !binding.editText.text.toString().isBlank()
    }

    fun setupListeners(
        onAdd: ShoppingEditFragmentAction? = null,
        onRemove: k1_2? = null,
        onTextChanged: NullaryFunction<*>? = null,
        onInputChanged: BinaryFunction<EditTextWithButton?, List<String>>? = null,
    ) {
        // Click and editor-action listeners replace earlier ones. Each call, however, adds two
        // more text watchers to those already attached, so repeated calls stack them. The same
        // onAdd goes to both the add button and the editor-action handler.
        with(binding) {
            addBtn.setOnClickListener { onAdd?.invoke() }
            removeBtn.setOnClickListener(ActionClickListener(13, onRemove, this@EditTextWithButton))
            editText.addTextChangedListener(UrlAndLineTextWatcher(1, onInputChanged, this@EditTextWithButton))
            editText.addTextChangedListener(MultiTextWatcher(onTextChanged, 6))
            editText.setOnEditorActionListener(EditorActionHandler(2, this@EditTextWithButton, onAdd))
        }
    }

    /**
     * Form used by the add-recipe ingredient rows: the remove button and the IME action hand this
     * row back, and every text change is reported.
     */
    fun setupListeners(
        onRemoveClick: (EditTextWithButton) -> Unit,
        onContentChange: () -> Unit,
        onImeNext: (EditTextWithButton) -> Unit,
    ) {
        with(binding) {
            removeBtn.setOnClickListener { onRemoveClick(this@EditTextWithButton) }
            editText.doAfterTextChanged { onContentChange() }
            editText.setOnEditorActionListener { _, _, _ ->
                onImeNext(this@EditTextWithButton)
                true
            }
        }
    }
}
