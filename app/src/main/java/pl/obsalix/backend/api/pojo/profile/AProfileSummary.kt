/*
 * Holds a profile summary as raw JSON strings and, once cancel() runs, turns them into typed
 * public properties for display and for building a MyProfile. Deserialization fills the private
 * raw fields through their JsonName keys. The typed properties stay unset or at their defaults
 * until cancel() is called, so reading a lateinit property or calling toMyProfile() before that
 * throws. Equality, hashing and toString look only at the raw fields, never at the converted ones.
 */
package pl.obsalix.backend.api.pojo.profile

import parsing.parseFieldValue as parseField
import com.google.gson.annotations.Expose as JsonField
import com.google.gson.annotations.SerializedName as JsonName
import pl.obsalix.backend.api.Cancelable
import pl.obsalix.backend.paging.LocalIdHolder
import pl.obsalix.backend.pojo.account.MyProfile
import content.ContentLabel

/**
 * Profile summary in API implementation.
 */
class AProfileSummary: Cancelable, LocalIdHolder {

    @JsonName("id")
    @JsonField
    private val rawId: String? = null
    /**
     * Stays zero until cancel() parses rawId; if parseField returns null for the id, the !! in
     * cancel() throws, so an entry without an id never yields a summary.
     */
    var profileId = 0L
        private set


    @JsonName("name")
    @JsonField
    private val rawName: String? = null
    lateinit var name: String
        private set

    @JsonName("description")
    @JsonField
    private val rawDescription: String? = null
    lateinit var description: String
        private set

    @JsonName("label")
    @JsonField
    private val rawLabel: String? = null
    lateinit var label: ContentLabel
        private set

    @JsonName("avatarImageId")
    @JsonField
    private val rawAvatarId: String? = null
    /**
     * Stays null when the avatar is absent, unlike name, description and email, which fall back to
     * an empty string.
     */
    var avatarId: String? = null
        private set

    @JsonName("email")
    @JsonField
    private val rawEmail: String? = null
    lateinit var email: String
        private set

    @JsonName("followersCount")
    @JsonField
    private val rawFollowersCount: String? = null
    var followersCount = 0
        private set

    @JsonName("isIFollowing")
    @JsonField
    private val rawIsIFollowing: String? = null
    var following = false
        private set

    override lateinit var localId: String

    override fun cancel() {
        profileId = parseField(this, Long::class, AProfileSummary::rawId, true)!!
        name = parseField(this, String::class, AProfileSummary::rawName, false) ?: ""
        description = parseField(this, String::class, AProfileSummary::rawDescription, false) ?: ""
        avatarId = parseField(this, String::class, AProfileSummary::rawAvatarId, false)
        email = parseField(this, String::class, AProfileSummary::rawEmail, false) ?: ""
        followersCount = parseField(this, Int::class, AProfileSummary::rawFollowersCount, false) ?: 0
        following = parseField(this, Boolean::class, AProfileSummary::rawIsIFollowing, false) ?: false
        // Built from profileId, so it has to come after that assignment; an id of 42 gives
        // profile_summary_42.
        localId = "profile_summary_$profileId"
        label = parseField(this, ContentLabel::class, AProfileSummary::rawLabel, false) ?: ContentLabel.NONE
    }

    /**
     * Compares only the raw JSON values. The parsed properties and localId play no part, so
     * equality also works before cancel() has run.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AProfileSummary) return false
        if (rawId != other.rawId) return false
        if (rawName != other.rawName) return false
        if (rawDescription != other.rawDescription) return false
        if (rawAvatarId != other.rawAvatarId) return false
        if (rawEmail != other.rawEmail) return false
        if (rawFollowersCount != other.rawFollowersCount) return false
        if (rawIsIFollowing != other.rawIsIFollowing) return false
        if (rawLabel != other.rawLabel) return false
        return true
    }

    /**
     * Combines the same raw fields as equals, in the same order, with each null counting as 0, so
     * equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = rawId?.hashCode() ?: 0
        result = 31 * result + (rawName?.hashCode() ?: 0)
        result = 31 * result + (rawDescription?.hashCode() ?: 0)
        result = 31 * result + (rawAvatarId?.hashCode() ?: 0)
        result = 31 * result + (rawEmail?.hashCode() ?: 0)
        result = 31 * result + (rawFollowersCount?.hashCode() ?: 0)
        result = 31 * result + (rawIsIFollowing?.hashCode() ?: 0)
        result = 31 * result + (rawLabel?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AProfileSummary(rawId=$rawId, rawName=$rawName, rawDescription=$rawDescription, rawAvatarId=$rawAvatarId, rawEmail=$rawEmail, rawFollowersCount=$rawFollowersCount, rawIsIFollowing=$rawIsIFollowing, rawLabel=$rawLabel)"
    }

    /**
     * Needs cancel() to have run first, since name, email and localId are lateinit and throw if
     * unset.
     */
    fun toMyProfile(): MyProfile {
        return MyProfile(
            name = name,
            avatarImageId = avatarId,
            email = email,
            localId = localId,
            profileId = profileId,
        )
    }

}
