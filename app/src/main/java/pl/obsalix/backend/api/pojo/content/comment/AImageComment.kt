package pl.obsalix.backend.api.pojo.content.comment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import parsing.parseFieldValue
import pl.obsalix.backend.api.Cancelable
import pl.obsalix.backend.api.pojo.user.AUser
import pl.obsalix.backend.paging.LocalIdHolder
import pl.obsalix.backend.pojo.content.comment.ImageComment

class AImageComment : Cancelable, LocalIdHolder {

    @Expose
    @SerializedName("imageId")
    private val rawImageId: String? = null

    @Expose
    @SerializedName("author")
    private val rawAuthor: AUser? = null

    @Expose
    @SerializedName("description")
    private val rawDescription: String? = null

    lateinit var imageId: String
    lateinit var author: AUser
    lateinit var description: String

    // Fills the parsed properties from the raw JSON fields.
    override fun cancel() {
        // Parsed with the flag set to true and force-unwrapped, so a null result throws
        // NullPointerException and leaves the remaining properties unset.
        imageId = parseFieldValue(this, String::class, AImageComment::rawImageId, true)!! as String
        // An absent author becomes a blank AUser that is still parsed, so toUser can be called on
        // it.
        val authorValue = rawAuthor ?: AUser()
        authorValue.cancel()
        author = authorValue
        description = (parseFieldValue(this, String::class, AImageComment::rawDescription, false) ?: "") as String

        // An imageId of "7" gives the localId "image_comment_7", which differs from the "comment_"
        // keys that AComment builds.
        localId = "image_comment_$imageId"
    }

    fun toDomain() = ImageComment(
        imageId,
        author.toUser(),
        description,
        localId
    )

    override fun toString() = buildString {
        append("AImageComment(")
        append("rawImageId=$rawImageId, ")
        append("rawAuthor=$rawAuthor, ")
        append("rawDescription=$rawDescription")
        append(")")
    }

    override fun hashCode(): Int {
        var result = rawImageId?.hashCode() ?: 0
        result = 31 * result + (rawAuthor?.hashCode() ?: 0)
        result = 31 * result + (rawDescription?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AImageComment) return false

        if (rawImageId != other.rawImageId) return false
        if (rawAuthor != other.rawAuthor) return false
        if (rawDescription != other.rawDescription) return false

        return true
    }

    override lateinit var localId: String
}
