package pl.obsalix.smaker.recipe.add.host

import pl.obsalix.backend.pojo.ocr.OcrTaskDetails
import pl.obsalix.smaker.recipe.add.host.HostResultEvent

/**
 * OCR task details were updated.
 */
data class OcrTaskDetailsUpdates(val tasksDetails: List<OcrTaskDetails?>) : HostResultEvent()
