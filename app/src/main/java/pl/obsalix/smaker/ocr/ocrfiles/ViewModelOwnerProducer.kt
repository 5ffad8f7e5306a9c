/*
 * Returns the wrapped fragment, untyped, for later owner lookups.
 */
package pl.obsalix.smaker.ocr.ocrfiles

class ViewModelOwnerProducer(private val fragment: OcrListFragment): () -> Any? {
    override fun invoke() = fragment
}
