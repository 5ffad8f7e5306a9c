/*
 * Maps an OCR task's JSON, with its id, status and optional nested result, to the OcrTaskDetails
 * model. cancel() parses the task fields and the nested result, and toOcrTaskDetails() reads them
 * afterwards. The RecipeSection is not in the JSON and is passed in as an argument.
 */
package pl.obsalix.backend.api.pojo.ocr

import app.recipe.model.JobStatus
import app.recipe.model.RecipeSection
import com.google.gson.annotations.Expose as JsonField
import com.google.gson.annotations.SerializedName as JsonName
import parsing.parseFieldValue as parseField
import pl.obsalix.backend.api.Cancelable
import pl.obsalix.backend.pojo.ocr.OcrResult
import pl.obsalix.backend.pojo.ocr.OcrTaskDetails

data class AOcrTaskDetails(
    @field:JsonName("taskid")
    @field:JsonField
    private val rawTaskId: String? = null,
    @field:JsonName("status")
    @field:JsonField
    private val rawStatus: String? = null,
    @field:JsonName("recipe")
    @field:JsonField
    private val rawRecipe: AOcrResult? = null
) : Cancelable {
    var taskId: Int = 0
        private set
    lateinit var status: JobStatus
        private set
    var recipe: AOcrResult? = null
        private set

    override fun cancel() {
        // The task id arrives as a string and is read as Int. A null for the id or the status
        // makes the !! throw.
        taskId = parseField(this, Int::class, AOcrTaskDetails::rawTaskId, true)!!
        status = parseField(this, JobStatus::class, AOcrTaskDetails::rawStatus, true)!!
        // Without this nested cancel() call, textOcr and text stay uninitialised and
        // toOcrTaskDetails would throw when it reads them.
        recipe = rawRecipe?.also { it.cancel() }
    }

    fun toOcrTaskDetails(ocrSelectionType: RecipeSection): OcrTaskDetails =
        OcrTaskDetails(
            ocrSelectionType = ocrSelectionType,
            taskId = taskId,
            status = status,
            result = recipe?.let {
                OcrResult(it.textOcr, it.text)
            }
        )
}
