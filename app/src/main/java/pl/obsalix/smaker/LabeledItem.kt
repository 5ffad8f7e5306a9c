/*
 * Pairs a numeric id with a label; toString prints it as Item.
 */
package pl.obsalix.smaker

data class LabeledItem(
    val id: Long,
    val label: String
) {
    override fun toString(): String = "Item(id=$id, label=$label)"
}
