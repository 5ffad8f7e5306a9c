/*
 * Shows search suggestions in a RecyclerView with one view type per DialogState: a loader, an
 * empty message, clickable text records and an error message. An item's DialogState ordinal is its
 * view type, so getItemViewType and onCreateViewHolder must agree, and onBindViewHolder casts both
 * the holder and the untyped item data to what that state expects. setItems replaces the list and
 * dispatches DiffUtil changes.
 */
package pl.obsalix.smaker.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.home.ListDiffCallback
import pl.obsalix.smaker.R
import pl.obsalix.smaker.cookbooks.edit.EditCallbackDispatcher
import pl.obsalix.smaker.utils.getErrorSnackbarText
import app.binding.LabelBinding

class SearchSuggestAdapter(
    val onClick: EditCallbackDispatcher
) : RecyclerView.Adapter<DialogViewHolder>() {

    /**
     * Replaced only through setItems, so DiffUtil always compares against the list the adapter
     * last showed.
     */
    var items: List<SuggestItem> = emptyList()
        private set

    override fun getItemCount() = items.size

    /**
     * For example, a Record item yields DialogState.Record.ordinal, which onCreateViewHolder maps
     * back to a RecordViewHolder.
     */
    override fun getItemViewType(position: Int) = items[position].type.ordinal

    override fun onBindViewHolder(holder: DialogViewHolder, position: Int) {
        items[position].let {
            val data = it.data
            when (it.type) {
                DialogState.Loading -> {
                    // Loading and Empty items carry Unit and bind nothing, so the cast only checks
                    // that the data is Unit.
                    with(holder as LoadingDialogViewHolder) { data as Unit }
                }
                DialogState.Empty -> {
                    with(holder as EmptyDialogViewHolder) { data as Unit }
                }
                DialogState.Record -> {
                    with(holder as RecordViewHolder) {
                        binding.label.text = data as String
                        // The listener is set again on every bind, so a recycled holder passes the
                        // SuggestItem it currently shows to the callback.
                        binding.label.setOnClickListener { _ -> onClick(it) }
                    }
                }
                DialogState.Error -> {
                    // Error rows reuse the label layout and show the text that
                    // getErrorSnackbarText builds from the throwable.
                    with(holder as RecordDialogViewHolder) {
                        val cause = data as Throwable
                        binding.label.text = getErrorSnackbarText(binding.label.context, cause)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): DialogViewHolder {
        when (type) {
            DialogState.Loading.ordinal -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_suggest_search_loader, parent, false) as FrameLayout
                return LoadingDialogViewHolder(view)
            }
            DialogState.Empty.ordinal -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_suggest_search_empty, parent, false) as TextView
                return EmptyDialogViewHolder(view)
            }
            DialogState.Record.ordinal -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_suggest_search, parent, false) as TextView
                val binding = LabelBinding(view, 1)
                return RecordViewHolder(binding, onClick)
            }
            DialogState.Error.ordinal -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_suggest_search_error, parent, false) as TextView
                val binding = LabelBinding(view, 2)
                return RecordDialogViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Unknown viewType $type")
        }
    }

    fun setItems(newItems: List<SuggestItem>) {
        // The diff is computed from the old and new lists before items is swapped, and it is
        // dispatched after the swap, so item counts match the new list when the notifications
        // arrive.
        val diff = ListDiffCallback(items, newItems, 1)
        val result = DiffUtil.calculateDiff(diff)
        items = newItems
        result.dispatchUpdatesTo(this)
    }

}
