/*
 * Wraps a User and its target type as a list row. Equality and hashing use both fields, while name
 * is computed lazily, once per instance.
 */
package pl.obsalix.smaker.reader.executors

import pl.obsalix.backend.pojo.user.User
import pl.obsalix.smaker.articles.DispatchFunction

class Item(val type: ExecutorTargetType, val data: User) {

    val name: String by lazy { DispatchFunction(this, 23)() as String }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Item) return false

        if (type != other.type) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        // Combines both fields with the factor 31, matching equals on type and data.
        result = 31 * result + data.hashCode()
        return result
    }

    override fun toString(): String {
        return "Item(type=$type, data=$data)"
    }
}
