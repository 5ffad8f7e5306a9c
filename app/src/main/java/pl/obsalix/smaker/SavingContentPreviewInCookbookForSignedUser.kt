/*
 * A dialog operation that carries a content preview to be saved for a signed-in user.
 */
package pl.obsalix.smaker

import pl.obsalix.backend.pojo.preview.ContentPreview

internal data class SavingContentPreviewInCookbookForSignedUser internal constructor(val contentPreview: ContentPreview): DialogOperation()
