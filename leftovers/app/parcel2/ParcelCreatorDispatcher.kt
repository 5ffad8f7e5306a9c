/*
 * Rebuilds app, AndroidX, Firebase and Play services objects from a Parcel through one Creator
 * class whose integer id picks the type. createFromParcel reads the chosen type's fields in
 * exactly the order they were written, calling nested CREATORs or readParcelable for child
 * objects, and newArray returns a null-filled array of the same type. Ids 0, 10 and 15 use the
 * SafeParcelable field-header layout; the others read values in sequence and put an int presence
 * flag before nullable values. Each instance is fixed to one id, so the id-to-type table in both
 * methods must stay in step.
 */
package app.parcel2

import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import app.common.RecipeAction
import app.recipe.filter.RecipeFilter
import app.recipe.model.JobStatus
import app.recipe.model.RecipeSection
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.google.firebase.auth.FacebookAuthCredential
import com.google.firebase.dynamiclinks.internal.DynamicLinkData
import com.google.firebase.messaging.RemoteMessage
import com.yalantis.ucrop.model.AspectRatio
import content.ContentLabel
import java.io.Serializable
import java.time.LocalDate
import pl.obsalix.backend.pojo.ContentType
import pl.obsalix.backend.pojo.cookbook.Cookbook
import pl.obsalix.backend.pojo.cookingplanner.PlannerItem
import pl.obsalix.backend.pojo.filter.Filter
import pl.obsalix.backend.pojo.filter.FilterFirstLevelOption
import pl.obsalix.backend.pojo.filter.FilterSecondLevelOption
import pl.obsalix.backend.pojo.ocr.OcrResult
import pl.obsalix.backend.pojo.ocr.OcrTaskDetails
import pl.obsalix.backend.pojo.preview.ContentIdentifier
import pl.obsalix.backend.pojo.preview.article.ArticlePreview
import pl.obsalix.backend.pojo.preview.recipe.RecipePreview
import pl.obsalix.backend.pojo.user.User
import pl.obsalix.smaker.accountlogin.Referer
import pl.obsalix.smaker.articles.ArticlesCategoriesAdapter
import pl.obsalix.smaker.cookbooks.content.CookBookContentBundle
import pl.obsalix.smaker.cookbooks.edit.CookBookEditBundle
import pl.obsalix.smaker.crop.CropImageBundle
import pl.obsalix.smaker.crop.CropImageData
import pl.obsalix.smaker.home.HomeRootAdapter
import pl.obsalix.smaker.navigation.Page
import pl.obsalix.smaker.ocr.OcrImage
import pl.obsalix.smaker.ocr.ocrfiles.OcrListBundle
import pl.obsalix.smaker.planner.calendar.DatePickerBundle
import pl.obsalix.smaker.planner.edit.CookingPlannerEditBundle
import pl.obsalix.smaker.planner.shopping.CookingPlanToShoppingListBundle
import pl.obsalix.smaker.profile.tabs.ProfileContentTabAdapter
import pl.obsalix.smaker.reader.gallery.ExecutorsPhotoGalleryBundle

/** Shared Parcelable.Creator; [creatorId] selects which type is read or allocated. */
class ParcelCreatorDispatcher(val creatorId: Int) : Parcelable.Creator<Any> {
    /**
     * Each branch must consume exactly the bytes its type's writer produced. That leaves the
     * parcel position just past the object, so an enclosing reader can go on; one extra or missing
     * read shifts every later value. Any id outside 0..28 falls through to the else branch.
     */
    override fun createFromParcel(parcel: Parcel): Any = when (creatorId) {
        0 -> {
            // SafeParcelable layout: only field 1 is read
            val end = SafeParcelReader.validateObjectHeader(parcel)
            // Stays null when field 1 is absent. If field 1 appears twice, the later value wins:
            // for fields 3,1,1 field 3 is skipped and the second field 1 is kept.
            var accessToken: String? = null
            while (parcel.dataPosition() < end) {
                val header = SafeParcelReader.readHeader(parcel)
                if (SafeParcelReader.getFieldId(header) != 1) {
                    // Skipping by the header's length lets the reader pass over field ids it does
                    // not handle without losing its place.
                    SafeParcelReader.skipUnknownField(parcel, header)
                    continue
                }
                accessToken = SafeParcelReader.createString(parcel, header)
            }
            // ensureAtEnd throws a parse exception when the read position is not exactly at end.
            SafeParcelReader.ensureAtEnd(parcel, end)
            FacebookAuthCredential(accessToken)
        }
        1 -> {
            val page = Page.CREATOR.createFromParcel(parcel)
            // An int 0 marks a null action. Otherwise the enum constant's name follows, and
            // valueOf throws on a name the enum lacks.
            val action = if (parcel.readInt() == 0) null else RecipeAction.valueOf(parcel.readString()!!)
            // readParcelable reads a class name before the payload, so a null identifier
            // round-trips without a separate flag.
            val identifier = parcel.readParcelable<ContentIdentifier>(Referer::class.java.classLoader)
            Referer(page, action, identifier)
        }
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
        4 -> {
            val resultCode = parcel.readInt()
            // The Intent sits behind a presence flag and is read inline with Intent.CREATOR, not
            // through readParcelable.
            val data = if (parcel.readInt() == 0) null else Intent.CREATOR.createFromParcel(parcel)
            ActivityResult(resultCode, data)
        }
        5 -> {
            // The sender must have been written non-null, since the !! throws otherwise; the cast
            // then requires an IntentSender.
            val sender = parcel.readParcelable<Parcelable>(IntentSender::class.java.classLoader)!! as IntentSender
            val fillInIntent = parcel.readParcelable<Intent>(Intent::class.java.classLoader)
            // The mask is read before the values; swapping them would silently change the
            // request's flags.
            val flagsMask = parcel.readInt()
            val flagsValues = parcel.readInt()
            IntentSenderRequest(sender, fillInIntent, flagsMask, flagsValues)
        }
        6 -> {
            val name = parcel.readString()
            // The enum name must be non-null and match a RecipeFilter constant, or this throws.
            val type = RecipeFilter.valueOf(parcel.readString()!!)
            val size = parcel.readInt()
            val options = ArrayList<FilterFirstLevelOption>(size)
            for (i in 0 until size) {
                // Each first-level option is read inline through case 7's layout, which reads its
                // own second-level list. A filter's bytes are therefore name, type, count, then
                // every option's full nested payload.
                options.add(FilterFirstLevelOption.CREATOR.createFromParcel(parcel))
            }
            Filter(name, type, options)
        }
        7 -> {
            val id = parcel.readLong()
            val name = parcel.readString()
            val label = parcel.readString()
            val key = parcel.readString()
            val size = parcel.readInt()
            val options = ArrayList<FilterSecondLevelOption>(size)
            for (i in 0 until size) {
                options.add(FilterSecondLevelOption.CREATOR.createFromParcel(parcel))
            }
            FilterFirstLevelOption(id, name, label, key, options)
        }
        8 -> {
            val id = parcel.readLong()
            val name = parcel.readString()
            val label = parcel.readString()
            val key = parcel.readString()
            // The same four leading fields as case 7 but with no trailing list, so the two layouts
            // are not interchangeable.
            FilterSecondLevelOption(id, name, label, key)
        }
        // AspectRatio parses itself through its Parcel constructor, so its layout is defined
        // there.
        9 -> AspectRatio(parcel)
        10 -> {
            // SafeParcelable layout: fields 1..6
            val end = SafeParcelReader.validateObjectHeader(parcel)
            var dynamicLink: String? = null
            // Defaults stand for fields the parcel does not contain: 0 for the int and long, null
            // for the rest.
            var minVersion = 0
            var clickTimestamp = 0L
            var deepLink: String? = null
            var extensions: Bundle? = null
            var redirectUri: Uri? = null
            while (parcel.dataPosition() < end) {
                val header = SafeParcelReader.readHeader(parcel)
                // Field ids do not follow the types' order: 2 is the second string, 3 the int and
                // 4 the long.
                when (SafeParcelReader.getFieldId(header)) {
                    1 -> dynamicLink = SafeParcelReader.createString(parcel, header)
                    2 -> deepLink = SafeParcelReader.createString(parcel, header)
                    3 -> minVersion = SafeParcelReader.readInt(parcel, header)
                    4 -> clickTimestamp = SafeParcelReader.readLong(parcel, header)
                    5 -> extensions = SafeParcelReader.createBundle(parcel, header)
                    6 -> redirectUri = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR)
                    else -> SafeParcelReader.skipUnknownField(parcel, header)
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end)
            // Built with the no-arg constructor. The six values are then assigned in field-id
            // order 1 through 6.
            val data = DynamicLinkData()
            data.a = dynamicLink
            data.b = deepLink
            data.c = minVersion
            data.d = clickTimestamp
            data.e = extensions
            data.f = redirectUri
            data
        }
        11 -> {
            // Both strings are read without presence flags, since readString itself carries null.
            val first = parcel.readString()
            val second = parcel.readString()
            OcrResult(first, second)
        }
        12 -> {
            val status = JobStatus.valueOf(parcel.readString()!!)
            val progress = parcel.readInt()
            val section = RecipeSection.valueOf(parcel.readString()!!)
            // A nested OcrResult behind a presence flag, read inline with case 11's two-string
            // layout.
            val result = if (parcel.readInt() == 0) null else OcrResult.CREATOR.createFromParcel(parcel)
            OcrTaskDetails(status, progress, section, result)
        }
        13 -> {
            // A long id followed by a ContentType constant name that must be non-null and known.
            val id = parcel.readLong()
            val type = ContentType.valueOf(parcel.readString()!!)
            ContentIdentifier(id, type)
        }
        14 -> {
            val id = parcel.readLong()
            val title = parcel.readString()
            val lead = parcel.readString()
            // The timestamp long sits between the lead and the image URL; reading it elsewhere
            // would misalign every later value.
            val timestamp = parcel.readLong()
            val imageUrl = parcel.readString()
            val count = parcel.readInt()
            // The label name is required, so a null string throws here.
            val label = ContentLabel.valueOf(parcel.readString()!!)
            val url = parcel.readString()
            ArticlePreview(id, title, lead, timestamp, imageUrl, count, label, url)
        }
        15 -> {
            // SafeParcelable layout: only field 2 is read
            val end = SafeParcelReader.validateObjectHeader(parcel)
            var bundle: Bundle? = null
            while (parcel.dataPosition() < end) {
                val header = SafeParcelReader.readHeader(parcel)
                if (SafeParcelReader.getFieldId(header) != 2) {
                    SafeParcelReader.skipUnknownField(parcel, header)
                    continue
                }
                bundle = SafeParcelReader.createBundle(parcel, header)
            }
            SafeParcelReader.ensureAtEnd(parcel, end)
            RemoteMessage(bundle)
        }
        16 -> {
            val id = parcel.readLong()
            val title = parcel.readString()
            val lead = parcel.readString()
            val timestamp = parcel.readLong()
            // The User is read inline with no presence flag, so the writer must always include
            // one.
            val user: User = User.CREATOR.createFromParcel(parcel)
            val imageUrl = parcel.readString()
            val count = parcel.readInt()
            val label = ContentLabel.valueOf(parcel.readString()!!)
            val url = parcel.readString()
            // A null is allowed. Any other Serializable type fails the cast with
            // ClassCastException.
            val date = parcel.readSerializable() as LocalDate?
            val extra = parcel.readString()
            // The boolean travels as an int, and any nonzero value reads as true.
            val flag = parcel.readInt() != 0
            val source = parcel.readString()
            // Thirteen values in writer order, with the user fifth, following the timestamp.
            RecipePreview(id, title, lead, timestamp, user, imageUrl, count, label, url, date, extra, flag, source)
        }
        17 -> {
            // The same count-then-inline layout as case 2, applied to the articles adapter's
            // pages.
            val size = parcel.readInt()
            val pages = ArrayList<ArticlesCategoriesAdapter.PageState>(size)
            for (i in 0 until size) {
                pages.add(ArticlesCategoriesAdapter.PageState.CREATOR.createFromParcel(parcel))
            }
            ArticlesCategoriesAdapter.AdapterSavedState(pages)
        }
        18 -> {
            // Unlike case 3, the flagged value here is a long, so the two PageState layouts differ
            // in width.
            val categoryId = if (parcel.readInt() == 0) null else parcel.readLong()
            var count = parcel.readInt()
            val states = SparseArray<Parcelable>(count)
            while (count != 0) {
                states.put(
                    parcel.readInt(),
                    parcel.readParcelable<Parcelable>(ArticlesCategoriesAdapter.PageState::class.java.classLoader)
                )
                count--
            }
            ArticlesCategoriesAdapter.PageState(categoryId, states)
        }
        19 -> {
            // The cookbook may be null, because readParcelable handles a written null.
            val cookbook = parcel.readParcelable<Cookbook>(CookBookContentBundle::class.java.classLoader)
            CookBookContentBundle(cookbook)
        }
        20 -> {
            val cookbook = parcel.readParcelable<Cookbook>(CookBookEditBundle::class.java.classLoader)
            // Only the position is optional; mode is always one plain int after it.
            val position = if (parcel.readInt() == 0) null else parcel.readInt()
            val mode = parcel.readInt()
            CookBookEditBundle(cookbook, position, mode)
        }
        21 -> {
            // Here the Uri comes before the name, while case 22 reads the name first.
            val uri = parcel.readParcelable<Uri>(CropImageBundle::class.java.classLoader)
            val name = parcel.readString()
            CropImageBundle(uri, name)
        }
        22 -> {
            val name = parcel.readString()
            val uri = parcel.readParcelable<Uri>(CropImageData::class.java.classLoader)
            // The ratio is a float behind a presence flag: ints 1 then a float give that ratio,
            // and 0 gives null.
            val ratio = if (parcel.readInt() == 0) null else parcel.readFloat()
            CropImageData(name, uri, ratio)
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
        25 -> {
            // Each OcrImage is read inline through its CREATOR, with no per-item null flag.
            val size = parcel.readInt()
            val images = ArrayList<OcrImage>(size)
            for (i in 0 until size) {
                images.add(OcrImage.CREATOR.createFromParcel(parcel))
            }
            OcrListBundle(images)
        }
        26 -> {
            val dates: ArrayList<Serializable?>?
            if (parcel.readInt() == 0) {
                dates = null
            } else {
                val size = parcel.readInt()
                dates = ArrayList(size)
                for (i in 0 until size) {
                    // Elements stay as Serializable without a cast, and each may be null.
                    dates.add(parcel.readSerializable())
                }
            }
            var items: ArrayList<Parcelable?>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                items = ArrayList(size)
                for (i in 0 until size) {
                    // Entries are read with readParcelable, so individual items may be null.
                    items.add(parcel.readParcelable<Parcelable>(DatePickerBundle::class.java.classLoader))
                }
            }
            DatePickerBundle(dates, items)
        }
        27 -> {
            // Both values are read with the bundle's class loader and either may be null.
            val identifier = parcel.readParcelable<ContentIdentifier>(CookingPlannerEditBundle::class.java.classLoader)
            val item = parcel.readParcelable<PlannerItem>(CookingPlannerEditBundle::class.java.classLoader)
            CookingPlannerEditBundle(identifier, item)
        }
        28 -> {
            val items: ArrayList<Parcelable?>?
            if (parcel.readInt() == 0) {
                items = null
            } else {
                val size = parcel.readInt()
                items = ArrayList(size)
                for (i in 0 until size) {
                    items.add(parcel.readParcelable<Parcelable>(CookingPlanToShoppingListBundle::class.java.classLoader))
                }
            }
            CookingPlanToShoppingListBundle(items)
        }
        else -> {
            // Reached for id 29 and for any other unmatched id, negatives included. The layout is
            // a long id, a ContentType name, then a count of nullable Parcelables.
            val id = parcel.readLong()
            val type = ContentType.valueOf(parcel.readString()!!)
            val size = parcel.readInt()
            val photos = ArrayList<Parcelable?>(size)
            for (i in 0 until size) {
                photos.add(parcel.readParcelable<Parcelable>(ExecutorsPhotoGalleryBundle::class.java.classLoader))
            }
            ExecutorsPhotoGalleryBundle(id, type, photos)
        }
    }

    /**
     * Mirrors createFromParcel's id table and returns a null-filled array typed for the same id. A
     * size of 0 gives an empty array.
     */
    override fun newArray(size: Int): Array<out Any?> = when (creatorId) {
        0 -> arrayOfNulls<FacebookAuthCredential?>(size)
        1 -> arrayOfNulls<Referer?>(size)
        2 -> arrayOfNulls<ProfileContentTabAdapter.AdapterSavedState?>(size)
        3 -> arrayOfNulls<ProfileContentTabAdapter.PageState?>(size)
        4 -> arrayOfNulls<ActivityResult?>(size)
        5 -> arrayOfNulls<IntentSenderRequest?>(size)
        6 -> arrayOfNulls<Filter?>(size)
        7 -> arrayOfNulls<FilterFirstLevelOption?>(size)
        8 -> arrayOfNulls<FilterSecondLevelOption?>(size)
        9 -> arrayOfNulls<AspectRatio?>(size)
        10 -> arrayOfNulls<DynamicLinkData?>(size)
        11 -> arrayOfNulls<OcrResult?>(size)
        12 -> arrayOfNulls<OcrTaskDetails?>(size)
        13 -> arrayOfNulls<ContentIdentifier?>(size)
        14 -> arrayOfNulls<ArticlePreview?>(size)
        15 -> arrayOfNulls<RemoteMessage?>(size)
        16 -> arrayOfNulls<RecipePreview?>(size)
        17 -> arrayOfNulls<ArticlesCategoriesAdapter.AdapterSavedState?>(size)
        18 -> arrayOfNulls<ArticlesCategoriesAdapter.PageState?>(size)
        19 -> arrayOfNulls<CookBookContentBundle?>(size)
        20 -> arrayOfNulls<CookBookEditBundle?>(size)
        21 -> arrayOfNulls<CropImageBundle?>(size)
        22 -> arrayOfNulls<CropImageData?>(size)
        23 -> arrayOfNulls<HomeRootAdapter.AdapterSavedState?>(size)
        24 -> arrayOfNulls<HomeRootAdapter.PageState?>(size)
        25 -> arrayOfNulls<OcrListBundle?>(size)
        26 -> arrayOfNulls<DatePickerBundle?>(size)
        27 -> arrayOfNulls<CookingPlannerEditBundle?>(size)
        28 -> arrayOfNulls<CookingPlanToShoppingListBundle?>(size)
        else -> arrayOfNulls<ExecutorsPhotoGalleryBundle?>(size)
    }
}
