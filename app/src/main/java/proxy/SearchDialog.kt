/*
 * Search-suggestion dialog: a search field over a list of suggestions that the given request fills
 * for each typed phrase (the first at once, later ones after a short pause). A picked suggestion
 * goes to the callback and closes the dialog; closing the dialog cancels the running search.
 */
package proxy

import android.content.Context
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.SearchListBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import pl.obsalix.backend.api.ApiResponse
import pl.obsalix.backend.api.SearchQueryLambda
import pl.obsalix.smaker.R
import pl.obsalix.smaker.cookbooks.edit.EditCallbackDispatcher
import pl.obsalix.smaker.dialog.DialogCoroutineScope
import pl.obsalix.smaker.dialog.DialogDismissListener
import pl.obsalix.smaker.dialog.SearchSuggestAdapter
import pl.obsalix.smaker.dialog.SuggestItem

@Suppress("UNCHECKED_CAST")
fun showSearchDialog(
    activity: Context,
    @StringRes hintResId: Int,
    callback: (SuggestItem) -> Unit,
    searchRequest: suspend (String) -> Any?
) {
    val binding = SearchListBinding.inflate(LayoutInflater.from(activity))
    val dialog = MaterialAlertDialogBuilder(activity, R.style.AlertDialogStyle)
        .setView(binding.root)
        .create()
    val adapter = SearchSuggestAdapter(EditCallbackDispatcher(3, callback, dialog))
    binding.recyclerView.layoutManager = LinearLayoutManager(activity)
    binding.recyclerView.adapter = adapter

    val scope = DialogCoroutineScope()
    val onQuery = SearchQueryLambda(
        Ref.ObjectRef<Job?>(),
        scope,
        Ref.BooleanRef(),
        adapter,
        searchRequest as suspend (String) -> ApiResponse<List<SuggestItem>>,
        binding
    )
    binding.searchView.setHint(hintResId)
    binding.searchView.onlyKeyActionChanges = false
    binding.searchView.setListener(onQuery)
    dialog.setOnDismissListener(DialogDismissListener(scope))
    dialog.show()
    onQuery("")
}

fun showDialog(
    fragmentManager: Context,
    @StringRes title: Int,
    action: (SuggestItem) -> Unit,
    cancelAction: suspend (String) -> Any?
) = showSearchDialog(fragmentManager, title, action, cancelAction)
