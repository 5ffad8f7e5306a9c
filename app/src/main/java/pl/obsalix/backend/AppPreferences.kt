/*
 * Keeps app-wide tutorial flags, count hints and an id counter in a Kotpref-backed preferences
 * file named appPreferences. The shopping-list and cookbook hints start at -1 and change only
 * through incrementCount and decrementCount on the main thread, while nextUniqueId hands out ids
 * from the persisted counter under the object's lock.
 */
package pl.obsalix.backend

import com.chibatching.kotpref.KotprefModel
import logging.AppLogger
import pl.obsalix.backend.utils.ReservedId
import pl.obsalix.backend.utils.TraceUtils

object AppPreferences : KotprefModel() {
    override val kotprefName: String = "appPreferences"

    /* Guarded by this */
    var counter by intPref(0, "uniqueCounter")

    // Guarded by main thread
    var shoppingListsCountHint by intPref(-1, "shoppingListsCountHint")

    // Guarded by main thread
    var myCookbooksCountHint by intPref(-1, "myCookbooksCountHint")

    var isHomeStage1And2TutorialShowed by booleanPref(key = "isHomeTutorialShowed")
    var isUserAdult by booleanPref(key = "isUserAdult")
    var isAddRecipeTutorialShowed by booleanPref(key = "isAddRecipeTutorialShowed")
    var isVoiceAssistantTutorialShowed by booleanPref(key = "isVoiceAssistantTutorialShowed")
    var isRecipeToolbarTutorialShowed by booleanPref(key = "isRecipeToolbarTutorialShowed")
    var isShoppingEditTutorialShowed by booleanPref(key = "isShoppingEditTutorialShowed")
    var isShoppingRootTutorialShowed by booleanPref(key = "isShoppingRootTutorialShowed")
    var recipesCategoryCountHint by intPref(11, "recipesCategoryCountHint")
    var voiceAssistantStateContext by stringPref("", "voiceAssistantStateContext")
    var isOcrPhotosTutorialClosed by booleanPref(false, "isOcrPhotosTutorialClosed")
    var isOcrMakeSelectionInfoClosed by booleanPref(false, "isOcrMakeSelectionInfoClosed")

    /**
     * TraceUtils.ensureMainThread checks the main thread, the only guard on the hint counters, so
     * the read-then-write is not raced.
     */
    fun incrementCount(type: ShoppingListKind) {
        TraceUtils.ensureMainThread()
        when (type) {
            ShoppingListKind.Cookbooks -> {
                if (myCookbooksCountHint < 0) return
                myCookbooksCountHint += 1
                myCookbooksCountHint
            }
            ShoppingListKind.ShoppingLists -> {
                if (shoppingListsCountHint < 0) return
                shoppingListsCountHint += 1
                shoppingListsCountHint
            }
        }.run { }
    }

    fun decrementCount(type: ShoppingListKind) {
        TraceUtils.ensureMainThread()
        when (type) {
            ShoppingListKind.Cookbooks -> {
                if (myCookbooksCountHint < 0) return
                myCookbooksCountHint -= 1
                myCookbooksCountHint
            }
            ShoppingListKind.ShoppingLists -> {
                if (shoppingListsCountHint < 0) return
                shoppingListsCountHint -= 1
                shoppingListsCountHint
            }
        }.run {
            if (this < 0) {
                AppLogger.instance.reportNonFatal(IllegalArgumentException("$type is $this, but it should be >= 0"))
            }
        }
    }

    /**
     * Forgets the count hint of type, so that it reads as unknown (-1) until it is saved again.
     */
    fun invalidate(type: ShoppingListKind) {
        when (type) {
            ShoppingListKind.Cookbooks -> myCookbooksCountHint = -1
            ShoppingListKind.ShoppingLists -> shoppingListsCountHint = -1
        }
    }

    // Keeps the number of shopping lists the server sent as the shopping-list count hint.
    fun saveShoppingLists(lists: List<*>) {
        shoppingListsCountHint = lists.size
    }

    // Keeps the server's total of the signed-in user's cookbooks as the cookbook count hint.
    fun saveCookbooks(total: Int) {
        myCookbooksCountHint = total
    }

    // Skips values that are reserved by ReservedId.
    @Synchronized
    fun nextUniqueId(): Int {
        // The counter advances before the reserved check, so reserved values are consumed: with
        // counter 5 and 5 reserved, 6 is stored, then the recursive call returns 6 and stores 7.
        var id = counter
        counter = id + 1
        if (id in ReservedId.values().map { it.id }) {
            // @Synchronized is reentrant, so this call runs under the lock already held.
            id = nextUniqueId()
        }
        return id
    }
}
