/*
 * Request body for posting a comment: Gson serializes the three exposed fields under the names
 * content, imagesIds and commentId. equals and hashCode cover all three fields. commentId may be
 * null, and a null commentId adds 0 to the hash.
 */
package pl.obsalix.backend.api.pojo.content.comment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ACommentCreate(
    @Expose
    @SerializedName("content")
    private val content: String,
    @Expose
    @SerializedName("imagesIds")
    private val imagesIds: List<String>,
    @Expose
    @SerializedName("commentId")
    private val commentId: Long?
) {
    override fun toString(): String {
        return "ACommentCreate(" +
                "content=$content, " +
                "imagesIds=$imagesIds, " +
                "commentId=$commentId)"
    }

    override fun hashCode(): Int {
        var result = content.hashCode()
        result = 31 * result + imagesIds.hashCode()
        result = 31 * result + (commentId?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ACommentCreate) return false

        if (content != other.content) return false
        if (imagesIds != other.imagesIds) return false
        if (commentId != other.commentId) return false

        return true
    }
}
