/*
 * One shopping list as the server sends it. Call cancel() before reading id, title and
 * creationTime; toDomain makes the ObjectBox entity stored under the server id.
 */
package pl.obsalix.backend.api.pojo.shopping

import java.time.LocalDateTime
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import parsing.parseFieldValue
import pl.obsalix.backend.api.Cancelable
import pl.obsalix.backend.store.shopping.DShoppingList
import pl.obsalix.backend.utils.toEpochMillis

class AShoppingList : Cancelable {

    @field:Expose
    @field:SerializedName("id")
    private val rawId: String? = null

    @field:Expose
    @field:SerializedName("title")
    private val rawTitle: String? = null

    @field:Expose
    @field:SerializedName("creationTime")
    private val rawCreationTime: String? = null

    var id = 0L
        private set
    lateinit var title: String
        private set
    lateinit var creationTime: LocalDateTime
        private set

    override fun cancel() {
        id = parseFieldValue(this, Long::class, AShoppingList::rawId, true)!!
        title = parseFieldValue(this, String::class, AShoppingList::rawTitle, true)!!
        creationTime = parseFieldValue(this, LocalDateTime::class, AShoppingList::rawCreationTime, true)!!
    }

    fun toDomain(): DShoppingList = DShoppingList(id, title, toEpochMillis(creationTime))
}
