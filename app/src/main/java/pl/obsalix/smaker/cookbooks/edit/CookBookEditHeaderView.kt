/*
 * A header view with an editable cookbook title. Inflating the binding attaches the layout to this
 * FrameLayout. The init block installs an editor action handler, and setListener adds a text
 * watcher that sends title edits to the caller.
 */
package pl.obsalix.smaker.cookbooks.edit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import pl.obsalix.smaker.databinding.ViewCookbookEditHeaderBinding
import app.recipe.ocr.TextChangedAdapter

class CookBookEditHeaderView : FrameLayout {

    var titleLiveData: MutableLiveData<String>? = null

    var title: String? = null

    /**
     * The binding is set up before the init block runs, so init can already reach editText.
     */
    val binding = ViewCookbookEditHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * A title saved by the edit screen becomes the header's title first, so the text watcher then
     * sees no change to forward.
     */
    val titleObserver = Observer<String> { newTitle ->
        title = newTitle
        binding.editText.text = newTitle
    }

    constructor(context: Context, set: AttributeSet): super(context, set)

    init {
        binding.editText.setOnEditorActionListener(
            EditorActionHandler(0, context, this)
        )
    }

    /**
     * Each call adds another watcher, so calling it twice means both callbacks get every edit.
     */
    fun setListener(onTitleChange: (String) -> Unit) {
        binding.editText.addTextChangedListener(
            TextChangedAdapter(
                EditCallbackDispatcher(1, this, onTitleChange),
                2
            )
        )
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
