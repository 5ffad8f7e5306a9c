/*
 * Host result event carrying the throwable that made an OCR task rerun fail.
 */
package pl.obsalix.smaker.recipe.add.host

import pl.obsalix.smaker.recipe.add.host.HostResultEvent

data class OcrTaskRerunError(val cause: Throwable) : HostResultEvent()
