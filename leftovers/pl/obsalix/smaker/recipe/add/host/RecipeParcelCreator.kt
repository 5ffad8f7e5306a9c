/*
 * Rebuilds about thirty kinds of saved objects from an Android Parcel with one Parcelable.Creator,
 * and the integer creatorType picks which type is read. createFromParcel reads fields strictly in
 * the order they were written. It hands nested values either to another type's CREATOR, which
 * reads them in place, or to readParcelable, which first reads a class name. newArray returns a
 * typed, null-filled array for the same index. Both when blocks must use the same index for each
 * type, and any index past 28 falls through to the Page enum.
 */
package pl.obsalix.smaker.recipe.add.host

import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray
import androidx.versionedparcelable.ParcelImpl
import com.google.android.gms.cloudmessaging.zzd
import com.google.android.material.badge.BadgeState
import com.google.firebase.perf.metrics.Counter
import com.google.firebase.perf.metrics.Trace
import content.Priority
import app.recipe.filter.RecipeFilter
import assistant2.VoiceState
import form.FormSection
import java.util.Locale
import pl.obsalix.backend.pojo.account.MyProfile
import pl.obsalix.backend.pojo.content.recipe.create.BasicRecipeInformation
import pl.obsalix.backend.pojo.content.recipe.create.RecipeInformation
import pl.obsalix.backend.pojo.filter.Filter
import pl.obsalix.backend.pojo.filter.FilterOption
import pl.obsalix.backend.pojo.ocr.OcrTaskDetails
import pl.obsalix.backend.pojo.search.SearchParameters
import pl.obsalix.backend.pojo.shopping.ShoppingList
import pl.obsalix.backend.pojo.shopping.ShoppingListBasicInformation
import pl.obsalix.backend.pojo.user.User
import pl.obsalix.smaker.crop.CropImageData
import pl.obsalix.smaker.home.today.TodayContentListAdapter
import pl.obsalix.smaker.navigation.Page
import pl.obsalix.smaker.ocr.OcrImage
import pl.obsalix.smaker.recipe.ingredients.RecipeIngredientsBundle
import pl.obsalix.smaker.search.filters.list.FilterUpdateBundle
import pl.obsalix.smaker.search.filters.list.FiltersBundle
import pl.obsalix.smaker.search.filters.list.SelectedFiltersData
import pl.obsalix.smaker.search.filters.multichoice.MultiChoiceBundle
import pl.obsalix.smaker.search.filters.singlechoice.SingleChoiceBundle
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
      // A list is stored as a count followed by that many items, so List(readInt()) reads the
      // count first. A count of 0 gives an empty list and reads nothing more for that field.
      0 -> parcel.run {
        AddRecipeHost.AdditionalInformation(
            directions = List(readInt()) { readLong() },
            ingredientDirections = List(readInt()) {
              // Any element can come back null, because readParcelable returns null where a null
              // was written.
              parcel.readParcelable<Parcelable>(AddRecipeHost.AdditionalInformation::class.java.classLoader)
            },
            allowedUserIds = createStringArrayList(),
            approximateCookingTime = readString(),
            isModified = (readInt() != 0),
            fractionRegex = readString(),
            isOcr = (readInt() != 0),
            tasks = List(readInt()) { readLong() },
            ingredients = List(readInt()) {
              parcel.readParcelable<Parcelable>(AddRecipeHost.AdditionalInformation::class.java.classLoader)
            },
            preparationStepsIndexes = List(readInt()) { readInt() },
            throwable = readSerializable() as Throwable?,
        )
      }

      1 -> parcel.run {
        // Nullable numbers use a presence flag: an int of 0 means null and nothing more is read,
        // and any other int means the value follows. For example, for servings the ints 1 then the
        // long 4 give 4L, while a lone 0 gives null and the next read is spinnerDifficultyId's
        // flag.
        AddRecipeHost.BasicInformation(
            title = readString()!!,
            introduction = readString()!!,
            servings = (if (readInt() == 0) null else readLong()),
            spinnerDifficultyId = (if (readInt() == 0) null else readInt()),
            spinnerCategoryId = (if (readInt() == 0) null else readInt()),
            spinnerSeparateDishId = (if (readInt() == 0) null else readInt()),
            spinnersItems = (if (readInt() == 0) null else {
              // This nested value is read in place through its CREATOR, with no class-name prefix,
              // so the flag before it is the only marker.
              AddRecipeHost.SpinnersItems.CREATOR.createFromParcel(parcel)
            }),
            spinnerStates = AddRecipeHost.SpinnerStates.CREATOR.createFromParcel(parcel),
            image = (if (readInt() == 0) null else {
              // image uses the same flag-then-body layout as spinnersItems. spinnerStates has no
              // flag and is always read.
              AddRecipeHost.RemoteImage.CREATOR.createFromParcel(parcel)
            }),
        )
      }

      2 -> parcel.run {
        // successDetails is a single nullable entry, while failed and running details are each a
        // count followed by entries.
        AddRecipeHost.OcrTasksDetailsList(
            successDetails = parcel.readParcelable<OcrTaskDetails>(AddRecipeHost.OcrTasksDetailsList::class.java.classLoader),
            failedDetails = List(readInt()) {
              parcel.readParcelable<OcrTaskDetails>(AddRecipeHost.OcrTasksDetailsList::class.java.classLoader)
            },
            runningDetails = List(readInt()) {
              parcel.readParcelable<OcrTaskDetails>(AddRecipeHost.OcrTasksDetailsList::class.java.classLoader)
            },
        )
      }

      3 -> parcel.run {
        AddRecipeHost.PreparationStepsInformation(
            directions = MutableList(readInt()) {
              // Each pair is a key string followed by a value string. toMap keeps the last value
              // for a repeated key, so the map can hold fewer entries than the count.
              readString() to readString()
            }.toMap(mutableMapOf()),
            images = MutableList(readInt()) {
              // Here each value is a flagged RemoteImage, so a key maps to null when its flag is
              // 0.
              readString() to if (readInt() == 0) null else {
                AddRecipeHost.RemoteImage.CREATOR.createFromParcel(parcel)
              }
            }.toMap(mutableMapOf()),
        )
      }

      4 -> parcel.run {
        // Only the crop data is read. remoteUrl is not in the parcel, so a RemoteImage built here
        // always has a null remoteUrl.
        AddRecipeHost.RemoteImage(
            data = CropImageData.CREATOR.createFromParcel(parcel),
            remoteUrl = null,
        )
      }

      5 -> parcel.run {
        // There are no presence flags, so all four ints are always present. This is why
        // BasicInformation can read SpinnerStates without a flag.
        AddRecipeHost.SpinnerStates(
            spinnerDifficulty = readInt(),
            spinnerCategory = readInt(),
            spinnerSeparateDish = readInt(),
            spinnerApproximateCookingTime = readInt(),
        )
      }

      6 -> parcel.run {
        AddRecipeHost.SpinnersItems(
            difficulties = List(readInt()) {
              parcel.readParcelable<Parcelable>(AddRecipeHost.SpinnersItems::class.java.classLoader)
            },
            categories = List(readInt()) {
              // Categories are stored as enum constant names. Priority.valueOf throws on an
              // unknown name, and readString()!! throws on a null one.
              Priority.valueOf(readString()!!)
            },
            approximateCookingTime = readParcelable<Filter>(AddRecipeHost.SpinnersItems::class.java.classLoader),
        )
      }

      7 -> parcel.run {
        // This is the largest layout: three maps keyed by RecipeAddMode names, then
        // AdditionalInformation and OcrTasksDetailsList read in place. It therefore breaks if
        // branches 0 through 3 change their layouts.
        AddRecipeHost.ViewState(
            recipeLoadProgress = RecipeLoadState.valueOf(readString()!!),
            basicInformation = MutableList(readInt()) {
              RecipeAddMode.valueOf(readString()!!) to AddRecipeHost.BasicInformation.CREATOR.createFromParcel(parcel)
            }.toMap(mutableMapOf()),
            indicesOfSelectedDirections = MutableList(readInt()) {
              // Each map value is itself a counted list. The layout repeats key name, inner count
              // and that many parcelables, once for each entry in the outer count.
              RecipeAddMode.valueOf(readString()!!) to MutableList(readInt()) {
                readParcelable<Parcelable>(AddRecipeHost.ViewState::class.java.classLoader)
              }
            }.toMap(mutableMapOf()),
            preparationStepsInformation = MutableList(readInt()) {
              RecipeAddMode.valueOf(readString()!!) to AddRecipeHost.PreparationStepsInformation.CREATOR.createFromParcel(parcel)
            }.toMap(mutableMapOf()),
            additionalInformation = AddRecipeHost.AdditionalInformation.CREATOR.createFromParcel(parcel),
            lastBasicInformation = readParcelable<BasicRecipeInformation>(AddRecipeHost.ViewState::class.java.classLoader),
            recipeInformation = readParcelable<RecipeInformation>(AddRecipeHost.ViewState::class.java.classLoader),
            recipeId = (if (readInt() == 0) null else readLong()),
            throwable = readSerializable() as Throwable?,
            ocrImages = MutableList(readInt()) { OcrImage.CREATOR.createFromParcel(parcel) },
            ocrFeedbackState = RecipeAddMode.valueOf(readString()!!),
            ocrDetails = AddRecipeHost.OcrTasksDetailsList.CREATOR.createFromParcel(parcel),
            formSectionsStates = MutableList(readInt()) {
              // Form section flags are stored as ints, and any non-zero value reads as true.
              FormSection.valueOf(readString()!!) to (readInt() != 0)
            }.toMap(mutableMapOf()),
        )
      }

      8 -> AddRecipeHostAdapter.AdapterSavedState(
          pageStates = List(parcel.readInt()) {
            // Page states are read in place with branch 9's layout and no class-name prefix.
            AddRecipeHostAdapter.PageState.CREATOR.createFromParcel(parcel)
          },
      )

      9 -> parcel.run {
        AddRecipeHostAdapter.PageState(
            scrollPosition = (if (readInt() == 0) null else readLong()),
            itemListState = SparseArray<Parcelable?>().apply {
              // The sparse array is a count followed by int-key and parcelable pairs. put replaces
              // the earlier value when a key repeats, so the array can end up smaller than the
              // count.
              repeat(readInt()) {
                put(readInt(), parcel.readParcelable(AddRecipeHostAdapter.PageState::class.java.classLoader))
              }
            },
        )
      }

      10 -> parcel.run {
        // voiceState is an enum read by name, so a null or unknown name throws. openedFromWidget
        // is true for any non-zero int.
        RecipeIngredientsBundle(
            updatedSuggestion = readString(),
            alternativeNames = List(readInt()) {
              parcel.readParcelable<Parcelable>(RecipeIngredientsBundle::class.java.classLoader)
            },
            voiceState = VoiceState.valueOf(readString()!!),
            openedFromWidget = (readInt() != 0),
        )
      }

      11 -> parcel.run {
        // filter is a single nullable parcelable, and options is a count followed by FilterOption
        // entries. Branch 14 starts with the same layout.
        FilterUpdateBundle(
            filter = parcel.readParcelable<Filter>(FilterUpdateBundle::class.java.classLoader),
            options = List(readInt()) {
              parcel.readParcelable<FilterOption>(FilterUpdateBundle::class.java.classLoader)
            },
        )
      }

      12 -> parcel.run {
        // options is read in place with branch 13's layout. topFilterValuesUpdates pairs
        // RecipeFilter enum names with nullable strings, and a repeated filter keeps its last
        // value.
        FiltersBundle(
            options = SelectedFiltersData.CREATOR.createFromParcel(parcel),
            ingredients = createStringArrayList(),
            onlyWithPhoto = (readInt() != 0),
            topFilterValuesUpdates = MutableList(readInt()) {
              RecipeFilter.valueOf(readString()!!) to readString()
            }.toMap(mutableMapOf()),
        )
      }

      13 -> parcel.run {
        // query and selectedOptionIds must be non-null in the parcel, because readString()!!
        // throws on null. ingredients may be null, since createStringArrayList returns null for a
        // list written as null.
        SelectedFiltersData(
            query = readString()!!,
            ingredients = createStringArrayList(),
            isRequestedOnlyWithPhoto = (readInt() != 0),
            selectedOptionIds = readString()!!,
        )
      }

      14 -> parcel.run {
        MultiChoiceBundle(
            filter = parcel.readParcelable<Filter>(MultiChoiceBundle::class.java.classLoader),
            options = List(readInt()) {
              parcel.readParcelable<FilterOption>(MultiChoiceBundle::class.java.classLoader)
            },
            onlyWithPhotos = (readInt() != 0),
        )
      }

      15 -> parcel.run {
        // Both fields are single parcelables read with their class names, and either may be null.
        SingleChoiceBundle(
            filter = parcel.readParcelable<Filter>(SingleChoiceBundle::class.java.classLoader),
            option = parcel.readParcelable<FilterOption>(SingleChoiceBundle::class.java.classLoader),
        )
      }

      16 -> parcel.run {
        // shoppingList is read with a class-name prefix through readParcelable, so its bytes
        // follow branch 22's layout only after that prefix.
        ShoppingEditBundle(shoppingList = parcel.readParcelable<ShoppingList>(ShoppingEditBundle::class.java.classLoader))
      }

      // The object is created with 0 and a few fields get defaults first. Every field is then
      // overwritten from the parcel in a fixed order, so the defaults for u, w, x, y and F are all
      // replaced by the reads below.
      17 -> BadgeState.State(0).apply {
        // Defaults set before the parcel values are read.
        u = 255
        w = -2
        x = -2
        y = -2
        F = true
        a = parcel.readInt()
        // Nullable Int fields use readSerializable, which keeps a written null. That is why each
        // cast is to Int? and not Int.
        b = parcel.readSerializable() as Int?
        c = parcel.readSerializable() as Int?
        d = parcel.readSerializable() as Int?
        e = parcel.readSerializable() as Int?
        f = parcel.readSerializable() as Int?
        s = parcel.readSerializable() as Int?
        t = parcel.readSerializable() as Int?
        u = parcel.readInt()
        v = parcel.readString()
        w = parcel.readInt()
        x = parcel.readInt()
        y = parcel.readInt()
        A = parcel.readString()
        B = parcel.readString()
        C = parcel.readInt()
        E = parcel.readSerializable() as Int?
        G = parcel.readSerializable() as Int?
        H = parcel.readSerializable() as Int?
        I = parcel.readSerializable() as Int?
        J = parcel.readSerializable() as Int?
        K = parcel.readSerializable() as Int?
        L = parcel.readSerializable() as Int?
        O = parcel.readSerializable() as Int?
        M = parcel.readSerializable() as Int?
        N = parcel.readSerializable() as Int?
        F = parcel.readSerializable() as Boolean?
        z = parcel.readSerializable() as Locale?
        P = parcel.readSerializable() as Boolean?
        Q = parcel.readSerializable() as Int?
      }

      // This branch builds zzd from a binder read out of the parcel, not from plain fields.
      18 -> zzd(parcel.readStrongBinder())
      // query throws NullPointerException when null. isRequestedOnlyWithPhoto is a flagged
      // nullable Boolean: 0 gives null, 1 then 0 gives false, and 1 then 5 gives true.
      19 -> SearchParameters(
          query = parcel.readString() ?: throw NullPointerException(),
          isRequestedOnlyWithPhoto = (if (parcel.readInt() == 0) null else (parcel.readInt() != 0)),
          idsNotAvailablePhotos = parcel.createStringArrayList(),
      )

      20 -> TodayContentListAdapter.AdapterSavedState(
          pageStates = List(parcel.readInt()) {
            // This has the same layout as branch 8, but reads page states through
            // TodayContentListAdapter's PageState in place.
            TodayContentListAdapter.PageState.CREATOR.createFromParcel(parcel)
          },
      )

      21 -> parcel.run {
        TodayContentListAdapter.PageState(
            scrollPosition = (if (readInt() == 0) null else readLong()),
            itemListState = SparseArray<Parcelable?>().apply {
              // This uses the same count-then-pairs layout as branch 9, with the same
              // replace-on-repeat behaviour.
              repeat(readInt()) {
                put(readInt(), parcel.readParcelable(TodayContentListAdapter.PageState::class.java.classLoader))
              }
            },
        )
      }

      22 -> parcel.run {
        // The fields are read into locals because the parcel order (id, name, recipe count,
        // product count, update date) differs from the constructor's argument order. Reading them
        // inline in the call would consume them in argument order instead.
        val id = readLong()
        val name = readString()
        val recipeCount = readInt()
        val productCount = readInt()
        val updateDate = readLong()
        ShoppingList(recipeCount, productCount, id, updateDate, name)
      }

      23 -> parcel.run {
        // productCount is read as a long here, while branch 22 reads its product count as an int,
        // so the two layouts cannot be swapped.
        ShoppingListBasicInformation(
            id = readLong(),
            name = readString(),
            productCount = readLong(),
        )
      }

      // Branches 24 to 26 pass the whole parcel to the type's own parcel constructor, which does
      // its own reads. Trace also receives false.
      24 -> ParcelImpl(parcel)
      25 -> Counter(parcel)
      26 -> Trace(parcel, false)
      27 -> parcel.run {
        // name and uid must be non-null, while email and photoUrl may be null. The first four
        // fields match User's layout in branch 28, and uid comes after them.
        MyProfile(
            idEtl = readLong(),
            name = readString()!!,
            email = readString(),
            photoUrl = readString(),
            uid = readString()!!,
        )
      }
      28 -> parcel.run {
        // Any creatorType not matched above, including negative ones, falls to the else branch
        // below, which reads a Page enum name and throws on a null or unknown name.
        User(
            id = readLong(),
            name = readString()!!,
            email = readString(),
            photoUrl = readString(),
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
      0 -> arrayOfNulls<AddRecipeHost.AdditionalInformation>(size)
      1 -> arrayOfNulls<AddRecipeHost.BasicInformation>(size)
      2 -> arrayOfNulls<AddRecipeHost.OcrTasksDetailsList>(size)
      3 -> arrayOfNulls<AddRecipeHost.PreparationStepsInformation>(size)
      4 -> arrayOfNulls<AddRecipeHost.RemoteImage>(size)
      5 -> arrayOfNulls<AddRecipeHost.SpinnerStates>(size)
      6 -> arrayOfNulls<AddRecipeHost.SpinnersItems>(size)
      7 -> arrayOfNulls<AddRecipeHost.ViewState>(size)
      8 -> arrayOfNulls<AddRecipeHostAdapter.AdapterSavedState>(size)
      9 -> arrayOfNulls<AddRecipeHostAdapter.PageState>(size)
      10 -> arrayOfNulls<RecipeIngredientsBundle>(size)
      11 -> arrayOfNulls<FilterUpdateBundle>(size)
      12 -> arrayOfNulls<FiltersBundle>(size)
      13 -> arrayOfNulls<SelectedFiltersData>(size)
      14 -> arrayOfNulls<MultiChoiceBundle>(size)
      15 -> arrayOfNulls<SingleChoiceBundle>(size)
      16 -> arrayOfNulls<ShoppingEditBundle>(size)
      17 -> arrayOfNulls<BadgeState.State>(size)
      18 -> arrayOfNulls<zzd>(size)
      19 -> arrayOfNulls<SearchParameters>(size)
      20 -> arrayOfNulls<TodayContentListAdapter.AdapterSavedState>(size)
      21 -> arrayOfNulls<TodayContentListAdapter.PageState>(size)
      22 -> arrayOfNulls<ShoppingList>(size)
      23 -> arrayOfNulls<ShoppingListBasicInformation>(size)
      24 -> arrayOfNulls<ParcelImpl>(size)
      25 -> arrayOfNulls<Counter>(size)
      26 -> arrayOfNulls<Trace>(size)
      27 -> arrayOfNulls<MyProfile>(size)
      // Index 28 is the last explicit one, so the else here lines up with the Page branch of
      // createFromParcel.
      28 -> arrayOfNulls<User>(size)
      else -> arrayOfNulls<Page>(size)
    }
  }
}
