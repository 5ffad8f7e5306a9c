/*
 * Rebuilds several kinds of saved objects from an Android Parcel with one Parcelable.Creator,
 * and the integer creatorType picks which type is read. createFromParcel reads fields strictly in
 * the order they were written. It hands nested values either to another type's CREATOR, which
 * reads them in place, or to readParcelable, which first reads a class name. newArray returns a
 * typed, null-filled array for the same index. Both when blocks must use the same index for each
 * type, and any other index falls through to the Page enum.
 */
package pl.obsalix.smaker.recipe.add.host

import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray
import assistant2.VoiceState
import pl.obsalix.backend.pojo.content.IngredientsGroup
import pl.obsalix.backend.pojo.shopping.ShoppingList
import pl.obsalix.backend.pojo.shopping.ShoppingListBasicInformation
import pl.obsalix.backend.pojo.user.User
import pl.obsalix.smaker.home.today.TodayContentListAdapter
import pl.obsalix.smaker.navigation.Page
import pl.obsalix.smaker.recipe.ingredients.RecipeIngredientsBundle
import pl.obsalix.smaker.shopping.edit.ShoppingEditBundle

/**
 * Shared [Parcelable.Creator]; [creatorType] selects which parcelable type is read.
 *
 * @property creatorType Index of the parcelable type this creator handles.
 */
class RecipeParcelCreator(val creatorType: Int) : Parcelable.Creator<Any> {

  /**
   * Reads are positional. Every branch must consume the fields in exactly the order they were
   * written, because one extra or missing read shifts every later read onto the wrong bytes.
   */
  override fun createFromParcel(parcel: Parcel): Any {
    return when (creatorType) {
      10 -> parcel.run {
        // assistantState is an enum read by name, so a null or unknown name throws.
        // isCookingModeEnabled is true for any non-zero int.
        RecipeIngredientsBundle(
            recipeName = readString()!!,
            ingredientsGroups = List(readInt()) {
              parcel.readParcelable<IngredientsGroup>(RecipeIngredientsBundle::class.java.classLoader)!!
            },
            assistantState = VoiceState.valueOf(readString()!!),
            isCookingModeEnabled = (readInt() != 0),
        )
      }

      16 -> parcel.run {
        // shoppingList is read with a class-name prefix through readParcelable, so its bytes
        // follow branch 22's layout only after that prefix.
        ShoppingEditBundle(shoppingList = parcel.readParcelable<ShoppingList>(ShoppingEditBundle::class.java.classLoader)!!)
      }

      20 -> TodayContentListAdapter.AdapterSavedState(
          viewsStates = ArrayList(List(parcel.readInt()) {
            // Page states are read in place through TodayContentListAdapter's PageState (branch 21),
            // with no class-name prefix.
            TodayContentListAdapter.PageState.CREATOR.createFromParcel(parcel) as TodayContentListAdapter.PageState
          }),
      )

      21 -> parcel.run {
        TodayContentListAdapter.PageState(
            id = (if (readInt() == 0) null else readLong()),
            state = SparseArray<Parcelable>().apply {
              // The sparse array is a count followed by int-key and parcelable pairs; put replaces
              // the earlier value when a key repeats.
              repeat(readInt()) {
                put(readInt(), parcel.readParcelable<Parcelable>(TodayContentListAdapter.PageState::class.java.classLoader))
              }
            },
        )
      }

      22 -> parcel.run {
        // The fields are read into locals in the parcel order (id, title, ingredient count,
        // checked count, creation time).
        val id = readLong()
        val title = readString()!!
        val ingredientCount = readInt()
        val checkedCount = readInt()
        val creationTime = readLong()
        ShoppingList(id, title, ingredientCount, checkedCount, creationTime)
      }

      23 -> parcel.run {
        ShoppingListBasicInformation(
            id = readLong(),
            title = readString()!!,
            creationTime = readLong(),
        )
      }

      28 -> parcel.run {
        // Any creatorType not matched above, including negative ones, falls to the else branch
        // below, which reads a Page enum name and throws on a null or unknown name.
        User(
            id = readLong(),
            name = readString()!!,
            avatarImageId = readString(),
            localId = readString()!!,
        )
      }

      else -> Page.valueOf(parcel.readString()!!)
    }
  }

  /**
   * Returns a null-filled array whose element type matches what createFromParcel builds for the
   * same index. A new index must be added to both when blocks, or its arrays fall to Page.
   */
  override fun newArray(size: Int): Array<out Any?> {
    return when (creatorType) {
      10 -> arrayOfNulls<RecipeIngredientsBundle>(size)
      16 -> arrayOfNulls<ShoppingEditBundle>(size)
      20 -> arrayOfNulls<TodayContentListAdapter.AdapterSavedState>(size)
      21 -> arrayOfNulls<TodayContentListAdapter.PageState>(size)
      22 -> arrayOfNulls<ShoppingList>(size)
      23 -> arrayOfNulls<ShoppingListBasicInformation>(size)
      // Index 28 is the last explicit one, so the else here lines up with the Page branch of
      // createFromParcel.
      28 -> arrayOfNulls<User>(size)
      else -> arrayOfNulls<Page>(size)
    }
  }
}
