/*
 * Parcelable record of one OCR task: its recipe section, integer task id, JobStatus and a nullable
 * OcrResult.
 */
package pl.obsalix.backend.pojo.ocr

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import app.recipe.model.JobStatus
import app.recipe.model.RecipeSection

@Keep
@Parcelize
data class OcrTaskDetails(
    val ocrSelectionType: RecipeSection,
    val taskId: Int,
    val status: JobStatus,
    val result: OcrResult?
) : Parcelable
