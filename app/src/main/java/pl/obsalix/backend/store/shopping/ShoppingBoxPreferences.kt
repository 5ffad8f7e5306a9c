/*
 * Preferences of the local shopping-list store: whether the first sync has filled it and when the
 * last sync ran (UTC text, empty before the first run). isSyncTurnedOn reports the repository's
 * sync switch.
 */
package pl.obsalix.backend.store.shopping

import com.chibatching.kotpref.KotprefModel

object ShoppingBoxPreferences : KotprefModel() {
    override val kotprefName: String = "shoppingBoxPreferences"

    var isInitializedPref: Boolean by booleanPref(false, "isInitialized")

    var lastSyncRunTimePref: String by stringPref("", "lastSyncRunTime")

    val isSyncTurnedOn: Boolean get() = ShoppingListRepository.syncEnabled
}
