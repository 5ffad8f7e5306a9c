/*
 * Holds one comment as Gson deserializes it: the constructor properties take the raw JSON values,
 * mostly as strings, and cancel() turns them into typed fields. Read author, content, images and
 * localId only after cancel() has run, because they are lateinit and stay unset until then. When
 * an optional value is missing, its field falls back to an empty or zero default. commentId has no
 * such fallback, and localId is built from it once it is set.
 */
package pl.obsalix.backend.api.pojo.content.comment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime
import pl.obsalix.backend.api.Cancelable
import pl.obsalix.backend.api.pojo.user.AUser
import pl.obsalix.backend.paging.LocalIdHolder
import parsing.parseFieldValue

data class AResponseComment(

    @field:Expose
    @field:SerializedName("id") val rawId: String? = null,

    @field:Expose
    @field:SerializedName("author") val rawAuthor: AUser? = null,

    @field:Expose
    @field:SerializedName("dateTime") val rawDateTime: String? = null,

    @field:Expose
    @field:SerializedName("content") val rawContent: String? = null,

    @field:Expose
    @field:SerializedName("likes") val rawLikesCount: String? = null,

    @field:Expose
    @field:SerializedName("imagesIds") val rawImagesIds: List<String>? = null,

    @field:Expose
    @field:SerializedName("isILikeIt") val rawIsILikeIt: String? = null
) : Cancelable, LocalIdHolder {

    var commentId: Long = 0

    lateinit var author: AUser

    lateinit var content: String

    var dateTime: LocalDateTime? = null

    lateinit var imagesIds: List<String>

    override lateinit var localId: String

    var iLikedIt: Boolean = false

    var likesCount: Int = 0

    // Converts the raw JSON values into the typed fields.
    override fun cancel() {
        // The !! throws a NullPointerException when parseFieldValue returns null for rawId, so a
        // comment without a usable id fails the whole conversion and the fields after this step
        // are never set.
        commentId = parseFieldValue(
                this@AResponseComment,
                Long::class,
                AResponseComment::rawId,
                true
        )!!

        // A missing author is replaced by an empty AUser, so author is always initialised after
        // this step.
        author = AResponseComment::rawAuthor.get(this@AResponseComment) ?: AUser()
        // The author's own cancel() runs here, so its typed fields are filled along with this
        // comment's.
        author.cancel()

        // dateTime is the only converted field without a default, so it stays null when parsing
        // yields nothing.
        dateTime = parseFieldValue(
                this@AResponseComment,
                LocalDateTime::class,
                AResponseComment::rawDateTime,
                false
        )

        content = parseFieldValue(
                this@AResponseComment,
                String::class,
                AResponseComment::rawContent,
                false
        ) ?: ""

        likesCount = parseFieldValue(
                this@AResponseComment,
                Int::class,
                AResponseComment::rawLikesCount,
                false
        ) ?: 0

        iLikedIt = parseFieldValue(
                this@AResponseComment,
                Boolean::class,
                AResponseComment::rawIsILikeIt,
                false
        ) ?: false

        // Both branches produce a List<String>, even though the field is declared as Any.
        imagesIds = rawImagesIds?.toList() ?: emptyList<String>()

        // This must come after commentId is set; for example, commentId 42 gives
        // "response_comment_42".
        localId = "response_comment_$commentId"
    }

}
