/*
 * Carries the list screen's required navigation arguments, a database id and a title, and rebuilds
 * them from a Bundle.
 */
package pl.obsalix.smaker.occasional

import android.os.Bundle
import androidx.navigation.NavArgs

data class OccasionalContentListFragmentArgs(
    val databaseId: Int,
    val title: String
): NavArgs
{
    @Suppress("unused")
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): OccasionalContentListFragmentArgs {
            // The class loader is set before any read so the bundle unparcels its values with this
            // class's loader.
            bundle.setClassLoader(OccasionalContentListFragmentArgs::class.java.classLoader)
            val databaseId : Int
            // A missing key throws instead of falling back to the 0 that getInt would return.
            if (bundle.containsKey("databaseId"))
                databaseId = bundle.getInt("databaseId")
            else
                throw IllegalArgumentException("Required argument \"databaseId\" is missing and does not have an android:defaultValue")

            val title : String
            // Two failure paths: a present key mapped to null throws the non-null message, and an
            // absent key throws the missing-argument message.
            if (bundle.containsKey("title"))
                title = bundle.getString("title")
                    ?:
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            else
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")

            return OccasionalContentListFragmentArgs(databaseId, title)
        }
    }
}
