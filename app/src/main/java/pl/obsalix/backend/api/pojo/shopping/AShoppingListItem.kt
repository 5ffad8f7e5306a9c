/*
 * One shopping-list item as the server sends it. Call cancel() before reading its fields;
 * toDomain(localId) makes the ObjectBox entity, keeping the server id as remoteId.
 */
package pl.obsalix.backend.api.pojo.shopping

import java.time.LocalDateTime
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import parsing.parseFieldValue
import pl.obsalix.backend.api.Cancelable
import pl.obsalix.backend.store.shopping.DShoppingListItem
import pl.obsalix.backend.utils.toEpochMillis

class AShoppingListItem : Cancelable {

    @field:Expose
    @field:SerializedName("id")
    private val rawId: String? = null

    @field:Expose
    @field:SerializedName("name")
    private val rawName: String? = null

    @field:Expose
    @field:SerializedName("isChecked")
    private val rawIsChecked: String? = null

    @field:Expose
    @field:SerializedName("checkedModificationTime")
    private val rawCheckedModificationTime: String? = null

    var id = 0L
        private set
    lateinit var name: String
        private set
    var isChecked = false
        private set
    lateinit var checkedModificationTime: LocalDateTime
        private set

    override fun cancel() {
        id = parseFieldValue(this, Long::class, AShoppingListItem::rawId, true)!!
        name = parseFieldValue(this, String::class, AShoppingListItem::rawName, true)!!
        isChecked = parseFieldValue(this, Boolean::class, AShoppingListItem::rawIsChecked, true)!!
        checkedModificationTime =
            parseFieldValue(this, LocalDateTime::class, AShoppingListItem::rawCheckedModificationTime, true)!!
    }

    // localId 0 makes ObjectBox give the stored item a new id.
    fun toDomain(localId: Long = 0L): DShoppingListItem =
        DShoppingListItem(localId, id, name, isChecked, toEpochMillis(checkedModificationTime))
}
