/*
 * Holds one detection task's id, status and a nullable list of nullable products.
 */
package app.status

data class DetectionTaskDetails(
    val taskId: String,
    val status: ApiStatus,
    val products: List<String?>?
)
