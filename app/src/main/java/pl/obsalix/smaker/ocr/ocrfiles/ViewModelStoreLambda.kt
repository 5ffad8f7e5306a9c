/*
 * Reading the Lazy resolves the owner on first use; each call returns that owner's ViewModelStore.
 */
package pl.obsalix.smaker.ocr.ocrfiles

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreLambda(private val ownerDelegate: Lazy<*>) : () -> Any? {
    override fun invoke() = (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
}
