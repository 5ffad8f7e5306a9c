/*
 * Holds one video recipe built from keyed fields such as "id", "title" and "url", and turns them
 * into typed, non-null properties. The constructor keeps the raw values, mostly strings, as
 * private fields. load() converts each one through read or readAList and fills the public
 * properties, whose setters stay private. The nested author, executors and image-comment objects
 * are loaded in the same pass. load() must therefore run before any property is read, or the
 * lateinit ones throw UninitializedPropertyAccessException.
 */
package pl.obsalix.backend.api.pojo.content.videorecipe

import pl.obsalix.backend.api.AApi
import pl.obsalix.backend.api.pojo.content.comment.AImageCommentsResponse
import pl.obsalix.backend.api.pojo.content.executor.AExecutorsResponse
import pl.obsalix.backend.api.pojo.user.AUser
import lc.a_2
import lc.c_2
import apipreview.ABasePreview
import apiutils.read
import apiutils.readAList

internal data class AVideoRecipe(@a_2 @c_2("id") private val rawId: String? = null,
                                 @a_2 @c_2("title") private val rawTitle: String? = null,
                                 @a_2 @c_2("url") private val rawUrl: String? = null,
                                 @a_2 @c_2("videoUrl") private val rawVideoUrl: String? = null,
                                 @a_2 @c_2("author") private val rawAuthor: AUser? = null,
                                 @a_2 @c_2("description") private val rawDescription: String? = null,
                                 @a_2 @c_2("isAdultOnly") private val rawIsAdultOnly: String? = null,
                                 @a_2 @c_2("executors") private val rawExecutors: AExecutorsResponse? = null,
                                 @a_2 @c_2("recommendedRecipes") private val rawRecommendedRecipes: List<ABasePreview>? = null,
                                 @a_2 @c_2("otherRecipes") private val rawAuthorOtherVideoRecipes: List<ABasePreview>? = null,
                                 @a_2 @c_2("photos") private val rawImageComments: AImageCommentsResponse? = null
) : AApi {

    /**
     * Stays 0 until load() parses rawId. The id, url and videoUrl reads pass true and are forced
     * with !!, so a null result from read throws NullPointerException inside load().
     */
    var id: Long = 0L
        private set
    lateinit var title: String
        private set
    lateinit var url: String
        private set
    lateinit var videoUrl: String
        private set
    lateinit var author: AUser
        private set
    lateinit var description: String
        private set
    var isAdultOnly: Boolean = false
        private set
    lateinit var executors: AExecutorsResponse
        private set
    lateinit var recommendedRecipes: ArrayList<ABasePreview>
        private set
    lateinit var authorOtherVideoRecipes: ArrayList<ABasePreview>
        private set
    lateinit var imageComments: AImageCommentsResponse
        private set

    override fun load() {
        id = read(Long::class, AVideoRecipe::rawId, true)!!
        // Title and description fall back to an empty string instead of failing when read returns
        // null.
        title = read(String::class, AVideoRecipe::rawTitle, false) ?: ""
        url = read(String::class, AVideoRecipe::rawUrl, true)!!
        videoUrl = read(String::class, AVideoRecipe::rawVideoUrl, true)!!
        // A missing author becomes an empty AUser that is still loaded, so author is never left
        // unset. Executors and imageComments below follow the same pattern.
        author = (rawAuthor ?: AUser()).also { it.load() }
        description = read(String::class, AVideoRecipe::rawDescription, false) ?: ""
        // The raw value arrives as a String but is read as Boolean, and becomes false when read
        // returns null.
        isAdultOnly = read(Boolean::class, AVideoRecipe::rawIsAdultOnly, false) ?: false
        executors = (rawExecutors ?: AExecutorsResponse()).also { it.load() }
        imageComments = (rawImageComments ?: AImageCommentsResponse()).also { it.load() }
        recommendedRecipes = readAList(AVideoRecipe::rawRecommendedRecipes)
        authorOtherVideoRecipes = readAList(AVideoRecipe::rawAuthorOtherVideoRecipes)
    }
}
