/*
 * A dialog operation that carries a content preview to be saved in the cookbook.
 */
package pl.obsalix.smaker

import pl.obsalix.backend.pojo.preview.ContentPreview

internal data class SavingContentPreviewInCookbook internal constructor(val contentPreview: ContentPreview): DialogOperation()
