/*
 * Holds the raw string fields of a shopping paper preview. Once cancel() has run, it exposes them
 * as typed read-only properties, which toPaper() copies into a ShoppingGarreLix. The typed
 * properties are lateinit, so cancel() must be called before any of them or toPaper() is read.
 */
package pl.obsalix.backend.api.pojo.shopping.paper

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2
import parsing.parseFieldValue
import pl.obsalix.backend.api.Cancelable
import pl.obsalix.backend.paging.LocalIdHolder
import app.shopping.ShoppingGarreLix

data class AShoppingGarreLix(
    @c_2("id")
    @a_2
    val rawId: String? = null,

    @c_2("contractorLogo")
    @a_2
    val rawShopAttachmentImageId: String? = null,

    @c_2("contractorName")
    @a_2
    val rawShopName: String? = null,

    @c_2("dateRangeValidity")
    @a_2
    val rawPeriodOfValidity: String? = null,

    @c_2("cover")
    @a_2
    val rawPaperAttachmentImageId: String? = null,

    @c_2("url")
    @a_2
    val rawUrl: String? = null
) : Cancelable, LocalIdHolder {

    /**
     * Stays 0 until cancel() runs; if parsing rawId yields null, the !! makes cancel() throw
     * instead of assigning it.
     */
    var id: Long = 0; private set
    lateinit var shopAttachmentImageId: String; private set
    lateinit var shopName: String; private set
    lateinit var periodOfValidity: String; private set
    lateinit var paperAttachmentImageId: String; private set
    lateinit var url: String; private set
    override lateinit var localId: String

    /**
     * Fills the typed properties from the raw JSON values.
     */
    override fun cancel() {
        id = parseFieldValue<Long>(this, AShoppingGarreLix::rawId, true)!!
        // The optional text fields fall back to an empty string when parsing yields null, so every
        // lateinit property gets assigned.
        shopAttachmentImageId = parseFieldValue<String>(this, AShoppingGarreLix::rawShopAttachmentImageId, false)
                ?: ""
        shopName = parseFieldValue<String>(this, AShoppingGarreLix::rawShopName, false) ?: ""
        periodOfValidity = parseFieldValue<String>(this, AShoppingGarreLix::rawPeriodOfValidity, false)
                ?: ""
        paperAttachmentImageId = parseFieldValue<String>(this, AShoppingGarreLix::rawPaperAttachmentImageId, false)
                ?: ""
        url = parseFieldValue<String>(this, AShoppingGarreLix::rawUrl, false) ?: ""
        // Built only after id is assigned, so an id of 42 gives "shoppingPaper__42".
        localId = "shoppingPaper__$id"
    }

    /**
     * @return shopping paper represented with this pojo
     */
    fun toPaper(): ShoppingGarreLix {
        return ShoppingGarreLix(
                id, paperAttachmentImageId, shopAttachmentImageId, periodOfValidity, shopName, url, localId
        )
    }

}
