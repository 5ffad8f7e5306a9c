/*
 * Holds a property reference that, invoked on an AContentPreviewsResponse, returns its rawPreviews
 * value.
 */
package preview

import pl.obsalix.backend.api.pojo.preview.AContentPreviewsResponse

internal object RawPreviewsProperty {
    internal val RAW_PREVIEWS = AContentPreviewsResponse::rawPreviews
}
