/*
 * Holds a property reference that, invoked on an AContentPreviewsResponse, returns its rawTitle
 * value.
 */
package preview

import pl.obsalix.backend.api.pojo.preview.AContentPreviewsResponse

internal object RawTitleProperty {
    internal val RAW_TITLE = AContentPreviewsResponse::rawTitle
}
