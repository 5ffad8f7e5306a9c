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
import pl.obsalix.smaker.databinding.ViewCookbookEditHeaderBinding
import app.recipe.ocr.TextChangedAdapter
import textinput.TitleObserver

class CookBookEditHeaderView : FrameLayout {

    var titleLiveData: MutableLiveData<String>? = null

    var title: String? = null

    /**
     * The binding is set up before the init block runs, so init can already reach editText.
     */
    val binding = ViewCookbookEditHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    val titleObserver = TitleObserver(this, 4)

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
