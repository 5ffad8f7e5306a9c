/*
 * Gives a reusable property reference to rawItems; its get casts the receiver to
 * AMigrationResponse and returns that list.
 */
package app.migration.properties

import kotlin.jvm.internal.PropertyReference1Impl

import pl.obsalix.backend.api.pojo.migration.AMigrationResponse

object RawItemsProperty : PropertyReference1Impl(AMigrationResponse::class.java, "rawItems", "getRawItems()Ljava/util/List;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as AMigrationResponse).rawItems
}
