/*
 * Rebuilds many unrelated Parcelable types through one Parcelable.Creator, choosing the concrete
 * class by the integer type fixed at construction. createFromParcel switches on that code and
 * reads fields positionally, in the same order the matching writer wrote them. Each branch either
 * hands the parcel to the target's parcel constructor, delegates to another creator, or reads
 * primitives one by one and assembles the object itself. newArray uses the same mapping to
 * allocate an array of the matching element class. Codes 0–28 map to distinct classes, and every
 * other value, including negatives, falls through to OcrSelection.
 */
package app.model

import android.media.MediaDescription
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.os.ResultReceiver
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.RatingCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.ParcelableVolumeInfo
import android.support.v4.media.session.PlaybackStateCompat

import com.facebook.share.model.AppGroupCreationContent
import com.facebook.share.model.CameraEffectArguments
import com.facebook.share.model.CameraEffectTextures
import com.facebook.share.model.GameRequestContent
import com.facebook.share.model.ShareCameraEffectContent
import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.model.ShareMediaContent
import com.facebook.share.model.ShareMessengerURLActionButton
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.model.ShareStoryContent
import com.facebook.share.model.ShareVideo
import com.facebook.share.model.ShareVideoContent
import com.google.gson.s

import pl.obsalix.backend.pojo.content.comment.ImageComment
import pl.obsalix.backend.pojo.user.User
import pl.obsalix.rodo.tcf.ConsentItem
import pl.obsalix.rodo.tcf.RawData
import pl.obsalix.rodo.tcf.TcfConsentData
import pl.obsalix.smaker.ocr.OcrImage
import pl.obsalix.smaker.ocr.OcrPolygon
import pl.obsalix.smaker.ocr.OcrSelection
import app.recipe.model.RecipeSection

import q3.ArgumentsBuilder
import q3.TexturesBuilder

/**
 * The type code is exposed as a plain JVM field. Both methods switch on it, so one instance
 * consistently produces and stores a single class; the unchecked casts to T only hold if T matches
 * that class.
 */
class TypedParcelCreator<T: Parcelable>(@JvmField val type: Int) : Parcelable.Creator<T> {

    /**
     * Every branch consumes exactly the fields its writer produced, in writer order; reading one
     * too many or too few shifts every later value in the parcel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T? {
        return when(type) {
            0 -> AppGroupCreationContent(parcel) as T
            1 -> CameraEffectArguments(parcel) as T
            2 -> CameraEffectTextures(parcel) as T
            3 -> GameRequestContent(parcel) as T
            // After the parcel constructor has read its part, three more fields follow in order: a
            // string into s, then nested arguments and textures. Each nested parcelable's it.a is
            // copied into the Bundle of a builder constructed with 2. When a nested parcelable
            // reads back as null nothing is copied, but t or u is still assigned an object built
            // from that builder.
            4 -> ShareCameraEffectContent(parcel).apply {
                s = parcel.readString()
                t = CameraEffectArguments(ArgumentsBuilder(2).apply {
                    parcel.readParcelable<CameraEffectArguments>(CameraEffectArguments::class.java.classLoader)?.let {
                        (this.value as Bundle).putAll(it.a)
                    }
                })
                u = CameraEffectTextures(TexturesBuilder(2).apply {
                    parcel.readParcelable<CameraEffectTextures>(CameraEffectTextures::class.java.classLoader)?.let {
                        (this.value as Bundle).putAll(it.a)
                    }
                })
            } as T
            5 -> ShareHashtag(parcel) as T
            6 -> ShareLinkContent(parcel) as T
            7 -> ShareMediaContent(parcel) as T
            8 -> ShareMessengerURLActionButton(parcel) as T
            9 -> SharePhoto(parcel) as T
            10 -> SharePhotoContent(parcel) as T
            11 -> ShareStoryContent(parcel) as T
            12 -> ShareVideo(parcel) as T
            13 -> ShareVideoContent(parcel) as T
            // The fields are a string, an inline User read by its creator (no class-name prefix),
            // then two more strings. Each `!!` throws NullPointerException if the writer stored a
            // null string.
            14 -> ImageComment(
                    parcel.readString()!!,
                    User.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readString()!!
            ) as T
            15 -> MediaBrowserCompat.MediaItem(parcel) as T
            // The parcel carries a framework MediaDescription that is converted to the compat
            // type. If the framework creator yields null, the whole branch yields null, which is
            // why the cast is to T?.
            16 -> MediaDescription.CREATOR.createFromParcel(parcel)?.let {
                    val mediaId = it.mediaId
                    val title = it.title
                    val subtitle = it.subtitle
                    val description = it.description
                    val icon = it.iconBitmap
                    val iconUri = it.iconUri
                    var extras = it.extras
                    var mediaUri: Uri? = null
                    if (extras != null) {
                        // The loader must be set before getParcelable, because a Bundle unparcels
                        // its stored contents with its class loader on first access.
                        extras.classLoader = android.support.v4.media.session.b_2::class.java.classLoader
                        mediaUri = extras.getParcelable<Parcelable?>("android.support.v4.media.description.MEDIA_URI") as Uri?

                        if (mediaUri != null) {
                            // A size of exactly 2 means the extras held only the media Uri and the
                            // marker key, so the result gets no extras at all. Otherwise both keys
                            // are stripped and the other entries remain. For example, {MEDIA_URI,
                            // NULL_BUNDLE_FLAG} becomes null, while {MEDIA_URI, "k"} becomes
                            // {"k"}.
                            if (extras!!.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                                    && extras!!.size() == 2) {
                                extras = null
                            } else {
                                extras!!.remove("android.support.v4.media.description.MEDIA_URI")
                                extras!!.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                            }
                        }
                    }
                    // A Uri found in the extras takes precedence; the description's own mediaUri
                    // is used only when the extras held none.
                    mediaUri = mediaUri ?: it.mediaUri
                    val descriptionCompat = MediaDescriptionCompat(mediaId, title, subtitle, description, icon, iconUri, extras, mediaUri)
                    // The source framework description is kept in u next to the converted object.
                    descriptionCompat.u = it
                    descriptionCompat
            } as T?
            17 -> MediaMetadataCompat(parcel) as T
            // An int is read, then a float, and they are passed to the constructor in that order.
            18 -> RatingCompat(parcel.readInt(), parcel.readFloat()) as T
            19 -> MediaSessionCompat.QueueItem(parcel) as T
            // The parcel holds only a ResultReceiver, which is stored into a on a freshly
            // constructed wrapper.
            20 -> MediaSessionCompat.ResultReceiverWrapper().apply { a = ResultReceiver.CREATOR.createFromParcel(parcel) } as T
            // Passing a null loader makes readParcelable use the default class loader.
            21 -> MediaSessionCompat.Token(parcel.readParcelable<Parcelable>(null)) as T
            // Five ints are read in order and assigned to a, c, d, e and then b, so the second
            // value read lands in c, not b. Changing this order would scramble the fields.
            22 -> ParcelableVolumeInfo().apply {
                a = parcel.readInt()
                c = parcel.readInt()
                d = parcel.readInt()
                e = parcel.readInt()
                b = parcel.readInt()
            } as T
            23 -> PlaybackStateCompat(parcel) as T
            // Two non-null strings are followed by a value read with readValue; it may be null,
            // which the cast to s? allows.
            24 -> ConsentItem(parcel.readString()!!, parcel.readString()!!, parcel.readValue(ConsentItem::class.java.classLoader) as s?) as T
            // A string is followed by two count-prefixed lists of inline ConsentItems, each count
            // read just before its items. For example, counts 2 then 0 give a two-item list and an
            // empty list.
            25 -> RawData(parcel.readString()!!,
                    Array(parcel.readInt()) { ConsentItem.CREATOR.createFromParcel(parcel) }.toList(),
                    Array(parcel.readInt()) { ConsentItem.CREATOR.createFromParcel(parcel) }.toList()) as T
            // The nested RawData is read inline through its creator, so the parcel holds no class
            // name before it, unlike readParcelable.
            26 -> TcfConsentData(
                    parcel.readString()!!,
                    parcel.readInt(),
                    RawData.CREATOR.createFromParcel(parcel)) as T
            // The first field is a class-prefixed parcelable. It is followed by an int count and
            // that many inline OcrSelections.
            27 -> OcrImage(
                    parcel.readParcelable(OcrImage::class.java.classLoader),
                    Array(parcel.readInt()) {OcrSelection.CREATOR.createFromParcel(parcel)}.toList()
                ) as T
            // Four class-prefixed parcelables are read and passed to the constructor in the order
            // read.
            28 -> OcrPolygon(
                    parcel.readParcelable(OcrPolygon::class.java.classLoader),
                    parcel.readParcelable(OcrPolygon::class.java.classLoader),
                    parcel.readParcelable(OcrPolygon::class.java.classLoader),
                    parcel.readParcelable(OcrPolygon::class.java.classLoader)
            ) as T
            else -> OcrSelection(
                    parcel.readInt(),
                    RecipeSection.valueOf(parcel.readString()!!),
                    OcrPolygon.CREATOR.createFromParcel(parcel),
                    parcel.readInt(),
                    parcel.readInt()
            ) as T
        }
    }

    /**
     * This mirrors createFromParcel's code-to-class mapping, so arrays hold the class that this
     * creator produces. If the two switches disagreed, storing a created object into the array
     * would throw ArrayStoreException. Every slot starts null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> {
        return when(type) {
            0 -> arrayOfNulls<AppGroupCreationContent>(size)
            1 -> arrayOfNulls<CameraEffectArguments>(size)
            2 -> arrayOfNulls<CameraEffectTextures>(size)
            3 -> arrayOfNulls<GameRequestContent>(size)
            4 -> arrayOfNulls<ShareCameraEffectContent>(size)
            5 -> arrayOfNulls<ShareHashtag>(size)
            6 -> arrayOfNulls<ShareLinkContent>(size)
            7 -> arrayOfNulls<ShareMediaContent>(size)
            8 -> arrayOfNulls<ShareMessengerURLActionButton>(size)
            9 -> arrayOfNulls<SharePhoto>(size)
            10 -> arrayOfNulls<SharePhotoContent>(size)
            11 -> arrayOfNulls<ShareStoryContent>(size)
            12 -> arrayOfNulls<ShareVideo>(size)
            13 -> arrayOfNulls<ShareVideoContent>(size)
            14 -> arrayOfNulls<ImageComment>(size)
            15 -> arrayOfNulls<MediaBrowserCompat.MediaItem>(size)
            16 -> arrayOfNulls<MediaDescriptionCompat>(size)
            17 -> arrayOfNulls<MediaMetadataCompat>(size)
            18 -> arrayOfNulls<RatingCompat>(size)
            19 -> arrayOfNulls<MediaSessionCompat.QueueItem>(size)
            20 -> arrayOfNulls<MediaSessionCompat.ResultReceiverWrapper>(size)
            21 -> arrayOfNulls<MediaSessionCompat.Token>(size)
            22 -> arrayOfNulls<ParcelableVolumeInfo>(size)
            23 -> arrayOfNulls<PlaybackStateCompat>(size)
            24 -> arrayOfNulls<ConsentItem>(size)
            25 -> arrayOfNulls<RawData>(size)
            26 -> arrayOfNulls<TcfConsentData>(size)
            27 -> arrayOfNulls<OcrImage>(size)
            28 -> arrayOfNulls<OcrPolygon>(size)
            else -> arrayOfNulls<OcrSelection>(size)
        } as Array<T?>
    }
}
