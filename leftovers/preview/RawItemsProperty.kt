/*
 * Holds a property reference that, invoked on an AUserContentPreviewsResponse, returns its
 * rawItems value.
 */
package preview

import pl.obsalix.backend.api.pojo.preview.AUserContentPreviewsResponse

internal object RawItemsProperty {

    internal val RAW_ITEMS = AUserContentPreviewsResponse::rawItems

}
