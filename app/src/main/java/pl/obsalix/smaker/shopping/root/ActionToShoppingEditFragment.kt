/*
 * Navigation directions from the root fragment to the edit fragment. actionId names the navigation
 * action, and arguments packs shoppingBundle under the key "shoppingBundle".
 */
package pl.obsalix.smaker.shopping.root

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import pl.obsalix.smaker.R
import pl.obsalix.smaker.shopping.edit.ShoppingEditBundle
import java.io.Serializable

data class ActionShoppingRootFragmentToShoppingEditFragment(
	val shoppingBundle: ShoppingEditBundle) : NavDirections {
	override val arguments: Bundle
		get() {
			// A new Bundle is built on every read of arguments.
			val result = Bundle()
			// Parcelable is checked before Serializable, so a type implementing both is stored as
			// Parcelable. A type implementing neither throws on every read.
			if (Parcelable::class.java.isAssignableFrom(ShoppingEditBundle::class.java)) {
				result.putParcelable("shoppingBundle", this.shoppingBundle as Parcelable)
			} else if (Serializable::class.java.isAssignableFrom(ShoppingEditBundle::class.java)) {
				result.putSerializable("shoppingBundle", this.shoppingBundle as Serializable)
			} else {
				throw UnsupportedOperationException(ShoppingEditBundle::class.java.name +
						" must implement Parcelable or Serializable or must be an Enum.")
			}
			return result
		}
	override val actionId: Int
		get() = R.id.action_shoppingRootFragment_to_shoppingEditFragment
}
