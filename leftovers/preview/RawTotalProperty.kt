/*
 * Holds a property reference that, invoked on an AUserContentPreviewsResponse, returns its
 * rawTotal value.
 */
package preview

import pl.obsalix.backend.api.pojo.preview.AUserContentPreviewsResponse

object RawTotalProperty {
   internal val RAW_TOTAL = AUserContentPreviewsResponse::rawTotal
}
