/*
 * Rebuilds the shopping edit screen's navigation arguments from a Bundle and gives them value
 * equality. fromBundle checks in this order: the key is present, the declared type is Parcelable
 * or Serializable, and the value is non-null. Each failure throws with its own message.
 */
package pl.obsalix.smaker.shopping.edit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

class ShoppingEditFragmentArgs(
    val shoppingBundle: ShoppingEditBundle
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShoppingEditFragmentArgs {
            // The class loader must be set before reading, so that the custom ShoppingEditBundle
            // type can be unmarshalled from the bundle.
            bundle.classLoader = ShoppingEditFragmentArgs::class.java.classLoader
            val __shoppingBundle: ShoppingEditBundle?
            if (bundle.containsKey("shoppingBundle")) {
                // This is a reflective check on the declared type; if neither interface applies,
                // reading is refused with UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(ShoppingEditBundle::class.java) || Serializable::class.java.isAssignableFrom(
                        ShoppingEditBundle::class.java
                    )
                ) {
                    __shoppingBundle = bundle.get("shoppingBundle") as ShoppingEditBundle?
                } else {
                    throw UnsupportedOperationException(ShoppingEditBundle::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"shoppingBundle\" is missing and does not have an android:defaultValue")
            }
            // A key that is present but holds null still fails here, so the constructor only ever
            // receives a non-null bundle.
            if (__shoppingBundle == null) {
                throw IllegalArgumentException("Argument \"shoppingBundle\" is marked as non-null but was passed a null value.")
            }
            return ShoppingEditFragmentArgs(__shoppingBundle)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is ShoppingEditFragmentArgs) return false

        if (shoppingBundle != other.shoppingBundle) return false

        return true
    }

    override fun hashCode(): Int {
        var result = shoppingBundle.hashCode()
        return result
    }

    override fun toString(): String {
        return "ShoppingEditFragmentArgs(shoppingBundle=$shoppingBundle)"
    }
}
