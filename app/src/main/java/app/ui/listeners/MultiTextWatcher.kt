/*
 * Bundles several small text reactions behind one TextWatcher, each casting target to the type
 * its number needs. Number 1 acts in onTextChanged, saving an add-comment draft and reporting the
 * text; number 6 runs a callback and number 7 enables a button in afterTextChanged. A target that
 * does not match its number throws on the first edit.
 */
package app.ui.listeners

import android.text.Editable
import android.text.TextWatcher
import app.functions2.NullaryFunction
import pl.obsalix.smaker.reader.content.item.comments.add.AddCommentContentView
import pl.obsalix.smaker.reader.slider.OnAddCommentEditTextChange
import pl.obsalix.smaker.views.EditTextWithButton

/**
 * Incubates a few, relatively simple text watchers in a single class, selected by [debugNumber]
 */
class MultiTextWatcher(
    val target: Any?,
    val debugNumber: Int,
    ) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (debugNumber) {
            1 -> (target as AddCommentContentView).run {
                // Does nothing while state is null. Otherwise it stores the draft from the edit
                // text and sends the new text with the state's recipe and parent comment ids.
                state?.apply {
                    state = copy(text = s.toString())
                    // The this@run qualifier makes listener resolve on the view rather than
                    // on state.
                    this@run.listener?.handle(OnAddCommentEditTextChange(id, parentCommentId, s.toString()))
                }
            }
        }
    }
    override fun afterTextChanged(s: Editable?) {
        when (debugNumber) {
            // Number 1 has no after-change work because its update already ran in onTextChanged.
            1 -> Unit

            // The nullable cast makes a null target a no-op here.
            6 -> (target as NullaryFunction<*>?)?.invoke()
            // The button is enabled only while the text has non-whitespace content.
            7 -> (target as EditTextWithButton).binding.addBtn.isEnabled = s.toString().isNotBlank()
        }
    }


}
