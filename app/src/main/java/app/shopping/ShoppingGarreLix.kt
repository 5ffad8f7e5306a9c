/*
 * One shopping paper: shop, attachment image ids, validity text and link, plus the local id
 * LocalIdHolder requires.
 */
package app.shopping

import pl.obsalix.backend.paging.LocalIdHolder

data class ShoppingGarreLix(
    val id: Long,
    val paperAttachmentImageId: String,
    val shopAttachmentImageId: String,
    val periodOfValidity: String,
    val shopName: String,
    val url: String,
    override val localId: String
) : LocalIdHolder
