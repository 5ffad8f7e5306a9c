/*
 * Persists dynamic board state through Kotpref: a Gson-serialized nullable DynamicMessageData, and
 * an accepted id stored under a fixed key that defaults to 0.
 */
package pl.obsalix.rodo.dynamic.pref

import com.chibatching.kotpref.Kotpref
import com.chibatching.kotpref.KotprefModel
import com.chibatching.kotpref.gsonpref.gson
import com.chibatching.kotpref.gsonpref.gsonNullablePref
import com.google.gson.Gson
import pl.obsalix.rodo.dynamic.DynamicMessageData

internal object BoardPref : KotprefModel() {
    var prefDynamicMessageData by gsonNullablePref<DynamicMessageData>()

    var prefBoardDataAcceptedId by intPref(
        default = 0,
        key = "sDynamicBoardDataAcceptedId"
    )

    init {
        // The gson-backed property needs this Gson before it is read or written.
        Kotpref.gson = Gson()
    }
}
