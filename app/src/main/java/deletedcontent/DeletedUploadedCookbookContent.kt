/*
 * Value type for a deleted uploaded cookbook entry, equal to another only when both id and title
 * match; hashCode is 31 times the id hash plus the title hash, so it stays consistent with equals.
 */
package deletedcontent

class DeletedUploadedCookbookContent(
    val id:Long,
    val title:String,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeletedUploadedCookbookContent) return false

        if (id != other.id) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        return result
    }

    override fun toString(): String {
        return "DeletedUploadedCookbookContent(id=$id, title=$title)"
    }
}
