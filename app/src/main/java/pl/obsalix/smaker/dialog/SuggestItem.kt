/*
 * One suggestion row, made of its DialogState, an id and data whose type depends on that state.
 */
package pl.obsalix.smaker.dialog

data class SuggestItem(val type: DialogState, val id: Long, val data: Any) {
    override fun toString() = "Item(type=$type, id=$id, data=$data)"
}
