/*
 * Comment event that asks to show an ingredients view with a name and its ingredient groups;
 * equality and hashing use both values.
 */
package pl.obsalix.smaker.reader.slider

class ShowIngredientsViewEvent(val name: String, val ingredientsGroups: ArrayList<*>) :
    CommentEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other === null || other !is ShowIngredientsViewEvent) return false
        if (name != other.name) return false
        // ArrayList equality compares element by element, so two events holding separate but equal
        // lists are equal.
        if (ingredientsGroups != other.ingredientsGroups) return false
        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // The list's hash also depends on its elements, so changing the list after the event is
        // placed in a hashed set changes the event's hash.
        result = 31 * result + ingredientsGroups.hashCode()
        return result
    }

    override fun toString(): String {
        return "ShowIngredientsView(name=$name, ingredientsGroups=$ingredientsGroups)"
    }
}
