/*
 * Gives a reusable property reference to rawNewId; its get casts the receiver to AMigrationItem
 * and reads that field.
 */
package app.migration.properties

import kotlin.jvm.internal.PropertyReference1Impl

import pl.obsalix.backend.api.pojo.migration.AMigrationItem

object RawNewIdProperty : PropertyReference1Impl(AMigrationItem::class.java, "rawNewId", "getRawNewId()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as AMigrationItem).rawNewId
}
