package pl.obsalix.backend.api.pojo.content.comment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.comment.Comment
import app.comment.ResponseComment
import java.time.LocalDateTime
import parsing.filterValidItems
import parsing.parseFieldValue
import pl.obsalix.backend.api.Cancelable
import pl.obsalix.backend.api.pojo.user.AUser
import pl.obsalix.backend.paging.LocalIdHolder

class AComment : Cancelable, LocalIdHolder {

    @Expose
    @SerializedName("id")
    private val rawId: String? = null

    @Expose
    @SerializedName("author")
    private val rawAuthor: AUser? = null

    @Expose
    @SerializedName("dateTime")
    private val rawDateTime: String? = null

    @Expose
    @SerializedName("content")
    private val rawContent: String? = null

    @Expose
    @SerializedName("likes")
    private val rawLikesCount: String? = null

    @Expose
    @SerializedName("responses")
    private val rawResponses: List<AResponseComment>? = null

    @Expose
    @SerializedName("imagesIds")
    private val rawImagesIds: List<String>? = null

    @Expose
    @SerializedName("isILikeIt")
    private val rawIsILikeIt: String? = null

    /**
     * Stays 0 until cancel parses the id.
     */
    var numericId: Long = 0L
    lateinit var author: AUser
    var dateTime: LocalDateTime? = null
    private lateinit var content: String
    var likesCount: Int = 0
    private lateinit var responses: ArrayList<AResponseComment>
    private lateinit var imagesIds: List<String>
    private var isILikeIt: Boolean = false

    // Fills the parsed properties from the raw JSON fields.
    override fun cancel() {
        // The id is parsed with the flag set to true and then force-unwrapped, so a null result
        // throws NullPointerException and the rest of cancel does not run; the value is cast to
        // Number before toLong.
        numericId = (parseFieldValue(this, Long::class, AComment::rawId, true)!! as Number).toLong()
        // A missing author becomes an empty AUser, which still goes through cancel so its own
        // parsed fields exist before toUser is called on it.
        val authorValue = rawAuthor ?: AUser()
        authorValue.cancel()
        author = authorValue
        dateTime = parseFieldValue(this, LocalDateTime::class, AComment::rawDateTime, false) as LocalDateTime?
        content = (parseFieldValue(this, String::class, AComment::rawContent, false) ?: "") as String
        // A null result becomes 0 before the Number cast, so likesCount is never left unset.
        likesCount = ((parseFieldValue(this, Int::class, AComment::rawLikesCount, false) ?: 0) as Number).toInt()
        // Response items pass through filterValidItems rather than being taken as they are.
        responses = filterValidItems(this, AComment::rawResponses)
        // Copies the id list; a null list becomes empty, so imagesIds is never null after cancel.
        imagesIds = rawImagesIds?.toList().orEmpty()
        isILikeIt = (parseFieldValue(this, Boolean::class, AComment::rawIsILikeIt, false) ?: false) as Boolean

        // An id of 42 gives "comment_42"; this runs last, so localId stays uninitialized if id
        // parsing threw.
        localId = "comment_$numericId"
    }

    fun toDomain() = Comment(
        numericId,
        author.toUser(),
        dateTime,
        content,
        likesCount,
        responses.map {
            // Each response is mapped field by field and keeps its own localId.
            ResponseComment(
                it.commentId,
                it.author.toUser(),
                it.dateTime,
                it.content,
                it.likesCount,
                it.imagesIds,
                it.iLikedIt,
                it.localId
            )
        },
        imagesIds,
        isILikeIt,
        localId
    )

    override fun toString(): String {
        return "AComment(" +
                "rawId=$rawId, " +
                "rawAuthor=$rawAuthor, " +
                "rawDateTime=$rawDateTime, " +
                "rawContent=$rawContent, " +
                "rawLikesCount=$rawLikesCount, " +
                "rawResponses=$rawResponses, " +
                "rawImagesIds=$rawImagesIds, " +
                "rawIsILikeIt=$rawIsILikeIt" +
                ")"
    }

    /**
     * Combines the eight raw fields in the same order as equals, using the 31 multiplier and 0 for
     * null, so equal objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = rawId?.hashCode() ?: 0
        result = 31 * result + (rawAuthor?.hashCode() ?: 0)
        result = 31 * result + (rawDateTime?.hashCode() ?: 0)
        result = 31 * result + (rawContent?.hashCode() ?: 0)
        result = 31 * result + (rawLikesCount?.hashCode() ?: 0)
        result = 31 * result + (rawResponses?.hashCode() ?: 0)
        result = 31 * result + (rawImagesIds?.hashCode() ?: 0)
        result = 31 * result + (rawIsILikeIt?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AComment) return false

        if (rawId != other.rawId) return false
        if (rawAuthor != other.rawAuthor) return false
        if (rawDateTime != other.rawDateTime) return false
        if (rawContent != other.rawContent) return false
        if (rawLikesCount != other.rawLikesCount) return false
        if (rawResponses != other.rawResponses) return false
        if (rawImagesIds != other.rawImagesIds) return false
        if (rawIsILikeIt != other.rawIsILikeIt) return false

        return true
    }

    override lateinit var localId: String
}
