/*
 * Rebuilds the app's saved pager states and screen bundles from a Parcel through one Creator
 * class whose integer id picks the type. createFromParcel reads the chosen type's fields in
 * exactly the order they were written, calling nested CREATORs or readParcelable for child
 * objects, and newArray returns a null-filled array of the same type. Values are read in
 * sequence, with an int presence flag before nullable values. Each instance is fixed to one id,
 * so the id-to-type table in both methods must stay in step.
 */
package app.parcel2

import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray
import pl.obsalix.backend.pojo.cookbook.Cookbook
import pl.obsalix.backend.pojo.cookingplanner.PlannerItem
import pl.obsalix.backend.pojo.preview.ContentIdentifier
import pl.obsalix.smaker.articles.`ArticlesCategoriesAdapter$AdapterSavedState`
import pl.obsalix.smaker.articles.`ArticlesCategoriesAdapter$PageState`
import pl.obsalix.smaker.cookbooks.content.CookBookContentBundle
import pl.obsalix.smaker.home.HomeRootAdapter
import pl.obsalix.smaker.planner.edit.CookingPlannerEditBundle
import pl.obsalix.smaker.profile.tabs.ProfileContentTabAdapter

/** Shared Parcelable.Creator; [creatorId] selects which type is read or allocated. */
@Suppress("UNCHECKED_CAST")
class ParcelCreatorDispatcher<T>(val creatorId: Int) : Parcelable.Creator<T> {
    /**
     * Each branch must consume exactly the bytes its type's writer produced. That leaves the
     * parcel position just past the object, so an enclosing reader can go on; one extra or missing
     * read shifts every later value.
     */
    override fun createFromParcel(parcel: Parcel): T = when (creatorId) {
        2 -> {
            // A count prefix followed by that many PageState payloads, read inline through the
            // nested CREATOR with no per-item null flag or class name. A count of 0 gives an empty
            // list.
            val size = parcel.readInt()
            val pages = ArrayList<ProfileContentTabAdapter.PageState>(size)
            for (i in 0 until size) {
                pages.add(ProfileContentTabAdapter.PageState.CREATOR.createFromParcel(parcel))
            }
            ProfileContentTabAdapter.AdapterSavedState(pages)
        }
        3 -> {
            // The flag decides whether an int follows: for ints 0,2 selected is null and 2 is the
            // entry count, while for 1,4,2 selected is 4.
            val selected = if (parcel.readInt() == 0) null else parcel.readInt()
            var count = parcel.readInt()
            val states = SparseArray<Parcelable>(count)
            // Each entry is an int key followed by a self-describing Parcelable. The loop counts
            // down, so a count of 2 reads key, value, key, value and a count of 0 reads nothing.
            while (count != 0) {
                states.put(
                    parcel.readInt(),
                    parcel.readParcelable<Parcelable>(ProfileContentTabAdapter.PageState::class.java.classLoader)
                )
                count--
            }
            ProfileContentTabAdapter.PageState(selected, states)
        }
        17 -> {
            // The same count-then-inline layout as case 2, applied to the articles adapter's
            // pages.
            val size = parcel.readInt()
            val pages = ArrayList<`ArticlesCategoriesAdapter$PageState`>(size)
            for (i in 0 until size) {
                pages.add(`ArticlesCategoriesAdapter$PageState`.CREATOR.createFromParcel(parcel))
            }
            `ArticlesCategoriesAdapter$AdapterSavedState`(pages)
        }
        18 -> {
            // Unlike case 3, the flagged value here is a long, so the two PageState layouts differ
            // in width.
            val categoryId = if (parcel.readInt() == 0) null else parcel.readLong()
            var count = parcel.readInt()
            val states = SparseArray<Parcelable?>(count)
            while (count != 0) {
                states.put(
                    parcel.readInt(),
                    parcel.readParcelable<Parcelable>(`ArticlesCategoriesAdapter$PageState`::class.java.classLoader)
                )
                count--
            }
            `ArticlesCategoriesAdapter$PageState`(categoryId, states)
        }
        19 -> {
            // The bundle always carries a cookbook, so a written null throws here.
            val cookbook = parcel.readParcelable<Cookbook>(CookBookContentBundle::class.java.classLoader)
            CookBookContentBundle(cookbook!!)
        }
        23 -> {
            // The same count-then-inline layout as cases 2 and 17.
            val size = parcel.readInt()
            val pages = ArrayList<HomeRootAdapter.PageState>(size)
            for (i in 0 until size) {
                pages.add(HomeRootAdapter.PageState.CREATOR.createFromParcel(parcel))
            }
            HomeRootAdapter.AdapterSavedState(pages)
        }
        24 -> {
            // A flagged long, like case 18.
            val pageId = if (parcel.readInt() == 0) null else parcel.readLong()
            var count = parcel.readInt()
            val states = SparseArray<Parcelable>(count)
            while (count != 0) {
                states.put(
                    parcel.readInt(),
                    parcel.readParcelable<Parcelable>(HomeRootAdapter.PageState::class.java.classLoader)
                )
                count--
            }
            HomeRootAdapter.PageState(pageId, states)
        }
        27 -> {
            // Both values are read with the bundle's class loader and either may be null.
            val identifier = parcel.readParcelable<ContentIdentifier>(CookingPlannerEditBundle::class.java.classLoader)
            val item = parcel.readParcelable<PlannerItem>(CookingPlannerEditBundle::class.java.classLoader)
            CookingPlannerEditBundle(identifier, item)
        }
        else -> throw IllegalArgumentException("creatorId $creatorId")
    } as T

    /**
     * Mirrors createFromParcel's id table and returns a null-filled array typed for the same id. A
     * size of 0 gives an empty array.
     */
    override fun newArray(size: Int): Array<T?> = when (creatorId) {
        2 -> arrayOfNulls<ProfileContentTabAdapter.AdapterSavedState?>(size)
        3 -> arrayOfNulls<ProfileContentTabAdapter.PageState?>(size)
        17 -> arrayOfNulls<`ArticlesCategoriesAdapter$AdapterSavedState`?>(size)
        18 -> arrayOfNulls<`ArticlesCategoriesAdapter$PageState`?>(size)
        19 -> arrayOfNulls<CookBookContentBundle?>(size)
        23 -> arrayOfNulls<HomeRootAdapter.AdapterSavedState?>(size)
        24 -> arrayOfNulls<HomeRootAdapter.PageState?>(size)
        27 -> arrayOfNulls<CookingPlannerEditBundle?>(size)
        else -> throw IllegalArgumentException("creatorId $creatorId")
    } as Array<T?>
}
