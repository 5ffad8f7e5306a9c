/*
 * Copies the given cookbook on the backend and shows a bottom sheet with the outcome. The
 * request result decides the sheet: success shows an AcceptSheet, failure shows an ErrorSheet
 * whose retry calls this same function again. Both branches swap the sheet held in the fragment's
 * bottomSheetDelegate.
 */
package pl.obsalix.smaker.cookbooks.content

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import pl.obsalix.backend.SmakerService
import pl.obsalix.backend.pojo.cookbook.Cookbook
import pl.obsalix.smaker.bottomsheet.AcceptSheet
import pl.obsalix.smaker.bottomsheet.ErrorSheet
import pl.obsalix.smaker.bottomsheet.content.BindingFactory

suspend fun CookBookContentFragment.showCookbookLikeSheet(cookbook: Cookbook) {
    val res = SmakerService.instance.copyCookbook(cookbook.id)
    if (res.isSuccess) {
        // The old sheet is dismissed before the field is replaced, so bottomSheetDelegate only
        // ever refers to the sheet currently shown.
        bottomSheetDelegate?.dismiss()
        bottomSheetDelegate = AcceptSheet(BindingFactory(15))
        bottomSheetDelegate?.showSheet(childFragmentManager)
    } else {
        // On failure the cause is asserted non-null, so a failed result with no cause throws
        // NullPointerException here.
        val cause = res.cause!!
        val smth = cookbook
        // Retrying runs the request again for the same cookbook
        val retry: () -> Unit = { lifecycleScope.launch { showCookbookLikeSheet(smth) } }
        bottomSheetDelegate?.dismiss()
        bottomSheetDelegate = ErrorSheet(cause, {}, retry)
        bottomSheetDelegate?.showSheet(childFragmentManager)
    }
}
