/*
 * Separator callback that places ad items between list items, counting positions in the shared
 * index.
 */
package pl.obsalix.smaker.latest

import kotlin.jvm.internal.Ref

/**
 * Trace: calls made at counter values 0 to 4 return null; at 5 an ad is returned and the counter
 * jumps to 7; the next ad comes at 11.
 */
class AdInsertingMapper(private val adapterConfig: PagingAdConfig, private val index: Ref.IntRef) {
    // an ad slot takes up an extra position, so the counter moves by two after one
    suspend operator fun invoke(before: ListItem?, after: ListItem?) =
        (if (PagingAdConfig.getItemType(index.element) == LatestItemType.Ad) ListItem(LatestItemType.Ad, adapterConfig.resolveData(null, index.element)) else null)
            .also { if (it != null) index.element++ }
            .also { index.element++ }
}
