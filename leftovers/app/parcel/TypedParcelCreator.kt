/*
 * Rebuilds objects of about thirty classes from a Parcel, and the integer type given at
 * construction picks which class one creator instance decodes. createFromParcel reads that class's
 * fields in a fixed order, and newArray returns an empty array of the same class, so both methods
 * must keep the same type numbers. App model classes from 0 to 16 use plain sequential reads,
 * where each value sits right after the previous one. The auth classes from 17 onward use
 * SafeParcelReader's header and field-id format. Any type outside 0 to 28, negative ones included,
 * falls through to the EmailAuthCredential decoder in both methods.
 */
package app.parcel

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.os.ResultReceiver
import android.text.TextUtils
import com.google.android.gms.common.internal.BinderWrapper
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.google.android.gms.fido.fido2.api.common.zzax
import com.google.android.gms.fido.fido2.api.common.zzay
import com.google.android.gms.fido.u2f.api.common.ErrorCode
import com.google.android.gms.internal.firebase_auth_api.zzair
import com.google.android.gms.internal.firebase_auth_api.zzait
import com.google.android.material.internal.ParcelableSparseBooleanArray
import com.google.android.material.internal.ParcelableSparseIntArray
import com.google.firebase.auth.ActionCodeSettings
import com.google.firebase.auth.EmailAuthCredential
import com.google.firebase.auth.GithubAuthCredential
import com.google.firebase.auth.GoogleAuthCredential
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.auth.PhoneMultiFactorInfo
import com.google.firebase.auth.PlayGamesAuthCredential
import com.google.firebase.auth.TotpMultiFactorInfo
import com.google.firebase.auth.TwitterAuthCredential
import com.google.firebase.auth.UserProfileChangeRequest
import com.google.firebase.auth.zzal
import com.google.firebase.auth.zzc
import com.google.firebase.perf.util.Timer
import java.time.LocalDate
import java.time.LocalDateTime
import pl.obsalix.backend.pojo.content.IngredientsGroup
import pl.obsalix.backend.pojo.content.PreparationStep
import pl.obsalix.backend.pojo.content.recipe.create.AdditionalRecipeInformation
import pl.obsalix.backend.pojo.content.recipe.create.BasicRecipeInformation
import pl.obsalix.backend.pojo.content.recipe.create.Competition
import pl.obsalix.backend.pojo.content.recipe.create.RecipeInformation
import pl.obsalix.backend.pojo.content.recipe.create.RecipeTagFirstLevel
import pl.obsalix.backend.pojo.content.recipe.create.RecipeTagSecondLevel
import pl.obsalix.backend.pojo.cookbook.Cookbook
import pl.obsalix.backend.pojo.cookingplanner.PlannerAdapterItem
import pl.obsalix.backend.pojo.cookingplanner.PlannerItem
import pl.obsalix.backend.pojo.cookingplanner.PlannerItemContentType
import pl.obsalix.smaker.ocr.OcrSelection
import pl.obsalix.smaker.ocr.OcrTaskData
import planner.PlannerItemKind
import resultreceiver.ResultCallback
import resultreceiver.ResultCallbackProxy

/**
 * Holds no mutable state besides type, which is a val, so an instance always decodes the same
 * class. The unchecked-cast suppression covers the final cast in newArray.
 */
@Suppress("UNCHECKED_CAST")
class TypedParcelCreator(
    val type: Int,
) : Parcelable.Creator<Any> {
    /**
     * Reads only from the parcel's current position and leaves it just past the decoded object, so
     * a caller can decode several objects one after another from one parcel. Any read that finds
     * fewer bytes, a wrong type or a null where `!!` is applied throws, and the parcel position is
     * then left partway through the object.
     */
    override fun createFromParcel(parcel: Parcel): Any {
        // Each branch must read values in exactly the order the matching writer wrote them.
        // Swapping two reads of the same width, such as two readLong calls, raises no error and
        // silently assigns values to the wrong fields.
        return when (type) {
            // tempPicture is read with a class-name prefix, resolved through OcrTaskData's class
            // loader, and may be null. selections is decoded by OcrSelection.CREATOR directly, so
            // it must have been written inline with no class name or null marker ahead of it.
            0 -> OcrTaskData(
                tempPicture = parcel.readParcelable(OcrTaskData::class.java.classLoader),
                selections = OcrSelection.CREATOR.createFromParcel(parcel),
                pageCount = parcel.readInt(),
                size = parcel.readInt(),
            )

            // Each Long list is stored as an int count followed by that many longs. A count of 0
            // gives an empty list, and a negative count makes the ArrayList constructor throw
            // IllegalArgumentException. The string list between them must not have been written as
            // null, since `!!` turns a null result into a NullPointerException, while dish and
            // photographer may be null.
            1 -> AdditionalRecipeInformation(
                additionalTags1 = parcel.readInt().let { count -> ArrayList<Long>(count).apply { repeat(count) { add(parcel.readLong()) } } },
                additionalTags2 = parcel.createStringArrayList()!!,
                dish = parcel.readString(),
                photographer = parcel.readString(),
                additionalTags3 = parcel.readInt().let { count -> ArrayList<Long>(count).apply { repeat(count) { add(parcel.readLong()) } } },
            )

            // title, description and originalRecipe are required, so a null string throws. The two
            // nested lists use the same count-then-items layout, with each item decoded by its
            // class's CREATOR, so the items must have been written inline one after another.
            2 -> BasicRecipeInformation(
                title = parcel.readString()!!,
                description = parcel.readString()!!,
                peopleNumber = parcel.readInt(),
                difficultyLevel = parcel.readInt(),
                preparationTime = parcel.readInt(),
                recipeCategoryId = parcel.readLong(),
                originalRecipe = parcel.readString()!!,
                ingredientGroups = parcel.readInt().let { count -> ArrayList<IngredientsGroup>(count).apply { repeat(count) { add(IngredientsGroup.CREATOR.createFromParcel(parcel)) } } },
                preparationSteps = parcel.readInt().let { count -> ArrayList<PreparationStep>(count).apply { repeat(count) { add(PreparationStep.CREATOR.createFromParcel(parcel)) } } },
            )

            // The single long id comes first, and the three strings after it must all be non-null.
            3 -> Competition(
                id = parcel.readLong(),
                name = parcel.readString()!!,
                photoThumbnailUrl = parcel.readString()!!,
                rules = parcel.readString()!!,
            )

            // Both parts are read inline and back to back, basic before additional, with no null
            // flag, so neither part can be absent. This depends on types 2 and 1 reading exactly
            // the bytes their writers produced; otherwise the second part starts at the wrong
            // offset.
            4 -> RecipeInformation(
                basicRecipeInformation = BasicRecipeInformation.CREATOR.createFromParcel(parcel),
                additionalRecipeInformation = AdditionalRecipeInformation.CREATOR.createFromParcel(parcel),
            )

            // children is an int count followed by that many second-level tags, each read by the
            // type 6 layout of long id, string name and int flag.
            5 -> RecipeTagFirstLevel(
                id = parcel.readLong(),
                name = parcel.readString()!!,
                children = parcel.readInt().let { count -> ArrayList<RecipeTagSecondLevel>(count).apply { repeat(count) { add(RecipeTagSecondLevel.CREATOR.createFromParcel(parcel)) } } },
            )

            // A boolean is carried as an int, where any non-zero value reads as true. For example,
            // 1 and -1 both give true, and 0 gives false.
            6 -> RecipeTagSecondLevel(
                id = parcel.readLong(),
                name = parcel.readString()!!,
                selected = parcel.readInt() != 0,
            )

            // All reading is handed to BinderWrapper's Parcel constructor, so its layout is
            // defined there.
            7 -> BinderWrapper(parcel)

            // The layout is an int size, then a full int array of keys, then a full boolean array
            // of values.
            8 -> {
                val size = parcel.readInt()
                // Parcel.readIntArray and readBooleanArray read their own length prefix and throw
                // if it differs from the array passed in. Both arrays must therefore have been
                // written with exactly size elements.
                ParcelableSparseBooleanArray(size).also { array ->
                    val keys = IntArray(size)
                    val values = BooleanArray(size)
                    parcel.readIntArray(keys)
                    parcel.readBooleanArray(values)
                    // Pairs are matched by index. For example, size 2 with keys [3, 7] and values
                    // [true, false] gives put(3, true) then put(7, false). A repeated key keeps
                    // the later value.
                    for (i in keys.indices) array.put(keys[i], values[i])
                }
            }

            // Same layout as type 8, except that the values are ints, so a boolean array written
            // here would fail the length or content check.
            9 -> {
                val size = parcel.readInt()
                // readIntArray is called twice, keys first and then values, and each call checks
                // its own length prefix against size.
                ParcelableSparseIntArray(size).also { array ->
                    val keys = IntArray(size)
                    val values = IntArray(size)
                    parcel.readIntArray(keys)
                    parcel.readIntArray(values)
                    // Index i of keys pairs with index i of values. For example, keys [1, 4] and
                    // values [10, 20] give put(1, 10) then put(4, 20).
                    for (i in keys.indices) array.put(keys[i], values[i])
                }
            }

            // Kotlin evaluates arguments left to right, so the first long read goes to Timer's
            // first constructor parameter and the second long to the second.
            10 -> Timer(parcel.readLong(), parcel.readLong())

            // A single string is read and converted by zzay.zza.
            11 -> {
                val x = parcel.readString()
                try {
                    // zzay.zza's result is returned as the decoded object, so newArray's zzay
                    // array type must match it.
                    zzay.zza(x)
                } catch (e: zzax) {
                    // A zzax thrown during conversion is rethrown inside a RuntimeException with
                    // the original as its cause. Callers of createFromParcel therefore see a
                    // RuntimeException rather than zzax.
                    throw RuntimeException(e)
                }
            }

            // The two boolean flags are ints where non-zero means true. Both dates travel as
            // required strings rather than date objects, so their format is whatever the writer
            // produced and is not parsed here.
            12 -> Cookbook(
                id = parcel.readLong(),
                title = parcel.readString()!!,
                imagesPaths = parcel.createStringArrayList()!!,
                imagesSize = parcel.readInt(),
                usesCount = parcel.readInt(),
                visibility = parcel.readInt(),
                wasDeleted = parcel.readInt() != 0,
                needUrlUpdate = parcel.readInt() != 0,
                creationDate = parcel.readString()!!,
                updateDate = parcel.readString()!!,
            )

            // The parcel holds only a strong binder, and no other fields of the receiver are read.
            13 -> ResultReceiver().also { receiver ->
                val binder = parcel.readStrongBinder()
                // Use the in-process callback when there is one, otherwise wrap the remote binder
                receiver.a = when (binder) {
                    // A null binder leaves no callback at all rather than an empty proxy.
                    null -> null
                    else -> binder.queryLocalInterface(ResultCallback.DESCRIPTOR) as? ResultCallback
                        ?: ResultCallbackProxy().also { proxy ->
                            proxy.remote = binder
                        }
                }
            }

            // viewType is stored by enum name, and a name unknown to PlannerItemKind makes valueOf
            // throw IllegalArgumentException. planner has an int presence flag, where 0 means null
            // and anything else means a PlannerItem follows inline. date must deserialize to a
            // LocalDate, since null or any other type makes the cast throw. buttonEnabled uses two
            // ints: a presence flag, then the value only when the flag is non-zero. For example,
            // ints 1, 0 give false, and a single 0 gives null with no second int read.
            14 -> PlannerAdapterItem(
                viewType = PlannerItemKind.valueOf(parcel.readString()!!),
                planner = if (parcel.readInt() == 0) null else PlannerItem.CREATOR.createFromParcel(parcel),
                date = parcel.readSerializable() as LocalDate,
                text = parcel.readString(),
                buttonEnabled = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            )

            // Nullable values use a presence int before the value. linkedContentId reads a long
            // only when its flag is non-zero, and linkedContentType reads an enum name only when
            // its flag is non-zero. externalUrl and sourceUrl are plain nullable strings with no
            // flag. Both timestamps must deserialize to LocalDateTime, or the cast throws.
            15 -> PlannerItem(
                id = parcel.readLong(),
                title = parcel.readString()!!,
                externalUrl = parcel.readString(),
                linkedContentId = if (parcel.readInt() == 0) null else parcel.readLong(),
                linkedContentType = if (parcel.readInt() != 0) PlannerItemContentType.valueOf(parcel.readString()!!) else null,
                sourceUrl = parcel.readString(),
                startsAt = parcel.readSerializable() as LocalDateTime,
                isAllDay = parcel.readInt() != 0,
                endsAt = parcel.readSerializable() as LocalDateTime,
            )

            // A single int is turned into an ErrorCode by the library's toErrorCode lookup.
            16 -> ErrorCode.toErrorCode(parcel.readInt())

            // From here on, objects use the safe-parcel format. validateObjectHeader reads the
            // object header and returns the absolute end position. The loop then reads one field
            // header at a time and picks the field by its id, so fields may appear in any order.
            // Unknown ids are skipped by their recorded size, and a repeated id overwrites the
            // earlier value.
            17 -> {
                val end17 = SafeParcelReader.validateObjectHeader(parcel)
                var token: String? = null
                while (parcel.dataPosition() < end17) {
                    val header17 = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(header17)) {
                        // A missing field 1 leaves token null, and null is passed on.
                        1 -> token = SafeParcelReader.createString(parcel, header17)
                        else -> SafeParcelReader.skipUnknownField(parcel, header17)
                    }
                }
                // Throws if the fields did not end exactly at the end position the header gave,
                // which catches a field whose size disagrees with the object's length.
                SafeParcelReader.ensureAtEnd(parcel, end17)
                GithubAuthCredential(token)
            }

            // Field 1 is the id token and field 2 the access token. Either may be absent and then
            // stays null.
            18 -> {
                val end18 = SafeParcelReader.validateObjectHeader(parcel)
                var idToken: String? = null
                var accessToken: String? = null
                while (parcel.dataPosition() < end18) {
                    val header18 = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(header18)) {
                        1 -> idToken = SafeParcelReader.createString(parcel, header18)
                        2 -> accessToken = SafeParcelReader.createString(parcel, header18)
                        else -> SafeParcelReader.skipUnknownField(parcel, header18)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end18)
                // The arguments follow field-id order: field 1, then field 2.
                GoogleAuthCredential(idToken, accessToken)
            }

            // Three optional strings are read under ids 1 to 3. For example, a parcel holding only
            // fields 3 and 1, in that order, still fills token19 and recaptchaVersion and leaves
            // userAgent null.
            19 -> {
                val end19 = SafeParcelReader.validateObjectHeader(parcel)
                var token19: String? = null
                var userAgent: String? = null
                var recaptchaVersion: String? = null
                while (parcel.dataPosition() < end19) {
                    val header19 = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(header19)) {
                        1 -> token19 = SafeParcelReader.createString(parcel, header19)
                        2 -> userAgent = SafeParcelReader.createString(parcel, header19)
                        3 -> recaptchaVersion = SafeParcelReader.createString(parcel, header19)
                        else -> SafeParcelReader.skipUnknownField(parcel, header19)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end19)
                // The constructor takes the values in field-id order.
                zzal(token19, userAgent, recaptchaVersion)
            }

            // Field id 3 has no branch, so it is skipped like any unknown field.
            20 -> {
                val end20 = SafeParcelReader.validateObjectHeader(parcel)
                var sessionInfo: String? = null
                var smsCode: String? = null
                var id: String? = null
                var phoneAuthProvider: String? = null
                var forLinking = false
                while (parcel.dataPosition() < end20) {
                    val header20 = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(header20)) {
                        1 -> sessionInfo = SafeParcelReader.createString(parcel, header20)
                        2 -> smsCode = SafeParcelReader.createString(parcel, header20)
                        4 -> id = SafeParcelReader.createString(parcel, header20)
                        // The boolean defaults to false when field 5 is absent.
                        5 -> forLinking = SafeParcelReader.readBoolean(parcel, header20)
                        6 -> phoneAuthProvider = SafeParcelReader.createString(parcel, header20)
                        else -> SafeParcelReader.skipUnknownField(parcel, header20)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end20)
                // The constructor order is not field-id order: phoneAuthProvider, from field 6, is
                // passed fourth, and forLinking, from field 5, is passed last.
                PhoneAuthCredential(sessionInfo, smsCode, id, phoneAuthProvider, forLinking)
            }

            // When field 3 is missing, the enrollment timestamp stays 0 rather than null.
            21 -> {
                val end21 = SafeParcelReader.validateObjectHeader(parcel)
                var factorUid: String? = null
                var displayName: String? = null
                var phoneNumber: String? = null
                var enrollmentTimestamp21 = 0L
                while (parcel.dataPosition() < end21) {
                    val header21 = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(header21)) {
                        1 -> factorUid = SafeParcelReader.createString(parcel, header21)
                        2 -> displayName = SafeParcelReader.createString(parcel, header21)
                        3 -> enrollmentTimestamp21 = SafeParcelReader.readLong(parcel, header21)
                        4 -> phoneNumber = SafeParcelReader.createString(parcel, header21)
                        else -> SafeParcelReader.skipUnknownField(parcel, header21)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end21)
                // The timestamp, which is field 3, is passed first, ahead of the three strings
                // from fields 1, 2 and 4.
                PhoneMultiFactorInfo(enrollmentTimestamp21, factorUid, displayName, phoneNumber)
            }

            // The layout is the same as type 17, with one optional string under field id 1.
            22 -> {
                val end22 = SafeParcelReader.validateObjectHeader(parcel)
                var token22: String? = null
                while (parcel.dataPosition() < end22) {
                    val header22 = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(header22)) {
                        1 -> token22 = SafeParcelReader.createString(parcel, header22)
                        else -> SafeParcelReader.skipUnknownField(parcel, header22)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end22)
                PlayGamesAuthCredential(token22)
            }

            // Field 4 is a nested safe-parcelable read through zzair.CREATOR from within this
            // object's bounds. It stays null when absent.
            23 -> {
                val end23 = SafeParcelReader.validateObjectHeader(parcel)
                var factorUid23: String? = null
                var displayName23: String? = null
                var enrollmentTimestamp = 0L
                var server: zzair? = null
                while (parcel.dataPosition() < end23) {
                    val header23 = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(header23)) {
                        1 -> factorUid23 = SafeParcelReader.createString(parcel, header23)
                        2 -> displayName23 = SafeParcelReader.createString(parcel, header23)
                        3 -> enrollmentTimestamp = SafeParcelReader.readLong(parcel, header23)
                        4 -> server = SafeParcelReader.createParcelable(parcel, header23, zzair.CREATOR)
                        else -> SafeParcelReader.skipUnknownField(parcel, header23)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end23)
                // Arguments follow field-id order 1 to 4, with the timestamp defaulting to 0.
                TotpMultiFactorInfo(factorUid23, displayName23, enrollmentTimestamp, server)
            }

            // Field 1 is read into token24 and field 2 into secret, and both default to null.
            24 -> {
                val end24 = SafeParcelReader.validateObjectHeader(parcel)
                var token24: String? = null
                var secret: String? = null
                while (parcel.dataPosition() < end24) {
                    val header24 = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(header24)) {
                        1 -> token24 = SafeParcelReader.createString(parcel, header24)
                        2 -> secret = SafeParcelReader.createString(parcel, header24)
                        else -> SafeParcelReader.skipUnknownField(parcel, header24)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end24)
                TwitterAuthCredential(token24, secret)
            }

            // Field id 1 has no branch and is skipped. The two booleans default to false when
            // absent.
            25 -> {
                val end25 = SafeParcelReader.validateObjectHeader(parcel)
                var displayName25: String? = null
                var photoUri: String? = null
                var deleteAttribute = false
                var deletePhoto = false
                while (parcel.dataPosition() < end25) {
                    val header25 = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(header25)) {
                        2 -> displayName25 = SafeParcelReader.createString(parcel, header25)
                        3 -> photoUri = SafeParcelReader.createString(parcel, header25)
                        4 -> deleteAttribute = SafeParcelReader.readBoolean(parcel, header25)
                        5 -> deletePhoto = SafeParcelReader.readBoolean(parcel, header25)
                        else -> SafeParcelReader.skipUnknownField(parcel, header25)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end25)
                UserProfileChangeRequest().also {
                    it.a = displayName25
                    it.b = photoUri
                    it.c = deleteAttribute
                    it.d = deletePhoto
                    // The Uri is derived from photoUri, not read from the parcel.
                    // TextUtils.isEmpty is true for both null and "", so either gives null. For
                    // example, "" yields null, while a non-empty string is passed to Uri.parse.
                    it.e = if (!TextUtils.isEmpty(photoUri)) Uri.parse(photoUri) else null
                }
            }

            // Eleven optional fields are read under ids 1 to 11. Strings default to null, booleans
            // to false and the int to 0.
            26 -> {
                val end26 = SafeParcelReader.validateObjectHeader(parcel)
                var url: String? = null
                var iOSBundle: String? = null
                var androidPackageName: String? = null
                var dynamicLinkDomain: String? = null
                var iosAvailable = false
                var minInstallApp = false
                var minInstallVersion: String? = null
                var tenantId: String? = null
                var version = 0
                var bundleId: String? = null
                var bundleVersion: String? = null
                while (parcel.dataPosition() < end26) {
                    val header26 = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(header26)) {
                        1 -> url = SafeParcelReader.createString(parcel, header26)
                        2 -> iOSBundle = SafeParcelReader.createString(parcel, header26)
                        3 -> androidPackageName = SafeParcelReader.createString(parcel, header26)
                        4 -> dynamicLinkDomain = SafeParcelReader.createString(parcel, header26)
                        5 -> iosAvailable = SafeParcelReader.readBoolean(parcel, header26)
                        6 -> minInstallVersion = SafeParcelReader.createString(parcel, header26)
                        7 -> minInstallApp = SafeParcelReader.readBoolean(parcel, header26)
                        8 -> tenantId = SafeParcelReader.createString(parcel, header26)
                        9 -> version = SafeParcelReader.readInt(parcel, header26)
                        10 -> bundleId = SafeParcelReader.createString(parcel, header26)
                        11 -> bundleVersion = SafeParcelReader.createString(parcel, header26)
                        else -> SafeParcelReader.skipUnknownField(parcel, header26)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end26)
                // The arguments follow field-id order 1 to 11, so minInstallVersion, from field 6,
                // comes before minInstallApp, from field 7.
                ActionCodeSettings(url, iOSBundle, androidPackageName, dynamicLinkDomain, iosAvailable, minInstallVersion, minInstallApp, tenantId, version, bundleId, bundleVersion)
            }

            // Every field is skipped, yet the header and the loop still run, so the parcel
            // position moves past this object's bytes and ensureAtEnd still checks its length. The
            // returned token is built with its no-argument constructor and carries nothing from
            // the parcel.
            27 -> {
                val end27 = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < end27) {
                    val header = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(header)) {
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end27)
                PhoneAuthProvider.ForceResendingToken()
            }

            // Seven optional fields are read. Field 4 is a nested object read through
            // zzait.CREATOR, and all the others are strings.
            28 -> {
                val end28 = SafeParcelReader.validateObjectHeader(parcel)
                var email: String? = null
                var password: String? = null
                var token28: String? = null
                var payload28: zzait? = null
                var originalEmail: String? = null
                var tenantId28: String? = null
                var userAgent28: String? = null
                while (parcel.dataPosition() < end28) {
                    val header28 = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(header28)) {
                        1 -> email = SafeParcelReader.createString(parcel, header28)
                        2 -> password = SafeParcelReader.createString(parcel, header28)
                        3 -> token28 = SafeParcelReader.createString(parcel, header28)
                        4 -> payload28 = SafeParcelReader.createParcelable(parcel, header28, zzait.CREATOR)
                        5 -> originalEmail = SafeParcelReader.createString(parcel, header28)
                        6 -> tenantId28 = SafeParcelReader.createString(parcel, header28)
                        7 -> userAgent28 = SafeParcelReader.createString(parcel, header28)
                        else -> SafeParcelReader.skipUnknownField(parcel, header28)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end28)
                // The values are passed in field-id order 1 to 7.
                zzc(email, password, token28, payload28, originalEmail, tenantId28, userAgent28)
            }

            else -> {
                // This branch handles every type not listed above. Fields 1 to 4 are optional
                // strings, and field 5 is a boolean that defaults to false.
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var email: String? = null
                var password: String? = null
                var originalEmail: String? = null
                var tenantId: String? = null
                var emailLink = false
                while (parcel.dataPosition() < end) {
                    val header = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(header)) {
                        1 -> email = SafeParcelReader.createString(parcel, header)
                        2 -> password = SafeParcelReader.createString(parcel, header)
                        3 -> originalEmail = SafeParcelReader.createString(parcel, header)
                        4 -> tenantId = SafeParcelReader.createString(parcel, header)
                        5 -> emailLink = SafeParcelReader.readBoolean(parcel, header)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                // The arguments follow field-id order 1 to 5.
                EmailAuthCredential(email, password, originalEmail, tenantId, emailLink)
            }
        }
    }
    /**
     * Returns an array of the class that createFromParcel builds for the same type, filled with
     * nulls. For example, type 3 with size 4 gives a Competition array of four nulls.
     */
    override fun newArray(size: Int): Array<Any?> {
        // Types outside 0 to 28 give an EmailAuthCredential array, matching the else branch in
        // createFromParcel. A number changed in one method but not the other would produce arrays
        // of a class other than the one decoded.
        return when (type) {
            // The element type is OcrTaskData, the class built by type 0 in createFromParcel.
            0 -> arrayOfNulls<OcrTaskData>(size)
            1 -> arrayOfNulls<AdditionalRecipeInformation>(size)
            2 -> arrayOfNulls<BasicRecipeInformation>(size)
            3 -> arrayOfNulls<Competition>(size)
            4 -> arrayOfNulls<RecipeInformation>(size)
            5 -> arrayOfNulls<RecipeTagFirstLevel>(size)
            6 -> arrayOfNulls<RecipeTagSecondLevel>(size)
            7 -> arrayOfNulls<BinderWrapper>(size)
            8 -> arrayOfNulls<ParcelableSparseBooleanArray>(size)
            9 -> arrayOfNulls<ParcelableSparseIntArray>(size)
            10 -> arrayOfNulls<Timer>(size)
            // zzay is the result type of the type 11 conversion in createFromParcel.
            11 -> arrayOfNulls<zzay>(size)
            12 -> arrayOfNulls<Cookbook>(size)
            // The element type is ResultReceiver, matching the object built in type 13.
            13 -> arrayOfNulls<ResultReceiver>(size)
            14 -> arrayOfNulls<PlannerAdapterItem>(size)
            15 -> arrayOfNulls<PlannerItem>(size)
            16 -> arrayOfNulls<ErrorCode>(size)
            17 -> arrayOfNulls<GithubAuthCredential>(size)
            18 -> arrayOfNulls<GoogleAuthCredential>(size)
            // Type 19 builds zzal, so its array uses that class.
            19 -> arrayOfNulls<zzal>(size)
            20 -> arrayOfNulls<PhoneAuthCredential>(size)
            21 -> arrayOfNulls<PhoneMultiFactorInfo>(size)
            22 -> arrayOfNulls<PlayGamesAuthCredential>(size)
            23 -> arrayOfNulls<TotpMultiFactorInfo>(size)
            24 -> arrayOfNulls<TwitterAuthCredential>(size)
            25 -> arrayOfNulls<UserProfileChangeRequest>(size)
            26 -> arrayOfNulls<ActionCodeSettings>(size)
            // The element type is the nested ForceResendingToken class, not PhoneAuthProvider
            // itself.
            27 -> arrayOfNulls<PhoneAuthProvider.ForceResendingToken>(size)
            // Type 28 builds zzc, so its array uses that class.
            28 -> arrayOfNulls<zzc>(size)
            else -> arrayOfNulls<EmailAuthCredential>(size)
        } as Array<Any?>
    }
}
