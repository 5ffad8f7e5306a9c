/*
 * Result event telling the host that the recipe add mode changed. Equality and hash depend only on
 * addRecipeMethod, so two events with the same mode compare equal.
 */
package pl.obsalix.smaker.recipe.add.host

import pl.obsalix.smaker.recipe.add.host.HostResultEvent

class AddRecipeMethodChange(
    val addRecipeMethod: RecipeAddMode
) : HostResultEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddRecipeMethodChange) return false

        if (addRecipeMethod != other.addRecipeMethod) return false

        return true
    }

    override fun hashCode(): Int {
        return addRecipeMethod.hashCode()
    }

    override fun toString(): String {
        return "AddRecipeMethodChange(addRecipeMethod=$addRecipeMethod)"
    }
}
