/*
 * A dialog operation that carries a content preview to be saved.
 */
package pl.obsalix.smaker

import pl.obsalix.backend.pojo.preview.ContentPreview

internal data class SavingContentPreview internal constructor(val contentPreview: ContentPreview): DialogOperation()
