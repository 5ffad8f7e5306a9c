/*
 * An abstract class holding a companion object of unrelated static helpers: logging, alternating
 * runs, class lookups, lifecycle launching, lazy creation, a reducer for crop state, typed parsing
 * of string fields on API models, and lenient "%s" formatting. Each helper works only on its
 * arguments. The reducer for profile state is a top-level extension on ViewState below.
 */
package app.support

import android.util.Log
import androidx.lifecycle.lifecycleScope
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.logging.Level
import java.util.logging.Logger
import app.recipe.model.JobStatus
import kotlin.reflect.KClass
import kotlin.reflect.KProperty1
import content.ContentLabel
import logging.AppLogger
import pl.obsalix.backend.api.ApiObjectProcessingException
import pl.obsalix.backend.api.Cancelable
import pl.obsalix.backend.pojo.cookingplanner.PlannerItemContentType
import pl.obsalix.backend.pojo.notification.NotificationType
import pl.obsalix.backend.pojo.notification.data.DestinationContentType
import pl.obsalix.backend.utils.BackendUtils
import pl.obsalix.smaker.MainActivity
import pl.obsalix.smaker.crop.CropCompleteEvent
import pl.obsalix.smaker.crop.CropErrorState
import pl.obsalix.smaker.crop.CropEvent
import pl.obsalix.smaker.crop.CropUploadStatus
import pl.obsalix.smaker.crop.CropViewState
import pl.obsalix.smaker.crop.UploadedState
import pl.obsalix.smaker.profile.myprofile.ErrorState
import pl.obsalix.smaker.profile.myprofile.ProfileLoadingError
import pl.obsalix.smaker.profile.myprofile.ProfileLoadingSuccess
import pl.obsalix.smaker.profile.myprofile.ProfileSectionState
import pl.obsalix.smaker.profile.myprofile.SubscribeStatusChanged
import pl.obsalix.smaker.profile.myprofile.TabLoadStateChanged
import pl.obsalix.smaker.profile.myprofile.ViewState
import profile.ProfileSummary
import app.status.ApiStatus

abstract class AbstractBarcodeWriter {

    companion object {
        /**
         * Warnings are always written under this tag, with no isLoggable check, unlike logInfo and
         * logDebug.
         */
        @JvmStatic
        fun logWarning(s: String) {
            Log.w(
                "FIAM.Headless",
                s
            )
        }

        /**
         * Writes only when the platform reports INFO as loggable for this tag; otherwise the
         * message is dropped without formatting.
         */
        @JvmStatic
        fun logInfo(s: String) {
            if (!Log.isLoggable(
                    "FIAM.Headless",
                    Log.INFO
                )
            ) {
                return
            }

            Log.i(
                "FIAM.Headless",
                s
            )
        }

        /**
         * Same gate as logInfo, but at DEBUG level.
         */
        @JvmStatic
        fun logDebug(s: String) {
            if (!Log.isLoggable(
                    "FIAM.Headless",
                    Log.DEBUG
                )
            ) {
                return
            }

            Log.d(
                "FIAM.Headless",
                s
            )
        }

        /**
         * Writes runs of alternating values from start and returns the total run length, not the
         * end index. With start 5, data [2, 3] and true, it sets target[5..6] true and
         * target[7..9] false, then returns 5.
         */
        @JvmStatic
        fun fillAlternating(target: BooleanArray, start: Int, data: IntArray, initialVal: Boolean): Int {
            var index = start
            var end = 0
            var v = initialVal
            data.forEach { datum ->
                for (i in 0 until datum) {
                    target[index] = v
                    index++
                }
                // A zero-length run writes nothing but still flips the value for the next run.
                end += datum
                v = !v
            }
            return end
        }

        @JvmStatic
        fun getJavaClass(clazz: KClass<*>): Class<*> = clazz.java

        /**
         * Kotlin's Int::class.java is the primitive int class; this maps primitive classes to
         * their boxed wrappers, for example int to java.lang.Integer. Any other class is returned
         * unchanged.
         */
        @JvmStatic
        fun getJavaObjectClass(kClass: KClass<*>): Class<*> {
            val result = kClass.java
            if (!result.isPrimitive) {
                return result
            } else {
                when (result.name) {
                    "boolean" -> return java.lang.Boolean::class.java
                    "char" -> return java.lang.Character::class.java
                    "byte" -> return java.lang.Byte::class.java
                    "short" -> return java.lang.Short::class.java
                    "int" -> return java.lang.Integer::class.java
                    "float" -> return java.lang.Float::class.java
                    "long" -> return java.lang.Long::class.java
                    "double" -> return java.lang.Double::class.java
                    "void" -> return java.lang.Void::class.java
                    else -> return result
                }
            }
        }

        @JvmStatic
        fun launchWithLifecycle(activity: MainActivity, block: () -> Unit) {
            val lifecycleScope = activity.lifecycleScope
            // launchWhenResumed runs the block only while the activity's lifecycle is at least
            // RESUMED, suspends it below that, and cancels it when the lifecycle is destroyed.
            lifecycleScope.launchWhenResumed {
                block()
            }
        }

        /**
         * Each mode is passed straight through, and lazy(initializer) without a mode is the
         * synchronized form, so the result matches lazy(mode, initializer).
         */
        @JvmStatic
        fun <T> createLazy(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> {
            return when (mode) {
                LazyThreadSafetyMode.SYNCHRONIZED -> lazy(initializer)
                LazyThreadSafetyMode.PUBLICATION -> lazy(LazyThreadSafetyMode.PUBLICATION, initializer)
                LazyThreadSafetyMode.NONE -> lazy(LazyThreadSafetyMode.NONE, initializer)
            }
        }

        @JvmStatic
        fun reduceCropState(
            state: CropViewState,
            event: CropEvent
        ): CropViewState {
            // copy keeps every field not named in a branch. A completed crop clears uri, and an
            // upload stores the new imageId and uri. Any other event type throws
            // NoWhenBranchMatchedException.
            return when (event) {
                is CropCompleteEvent -> state.copy(
                    state = CropUploadStatus.Updated,
                    uri = null
                )

                is UploadedState -> state.copy(
                    state = CropUploadStatus.Uploaded,
                    imageId = event.imageId,
                    uri = event.uri
                )

                is CropErrorState -> state.copy(
                    state = CropUploadStatus.Error,
                    uri = event.uri,
                    cause = event.cause
                )

                else -> throw NoWhenBranchMatchedException()
            }
        }

        // Reads the string field behind the property and converts it to the requested type
        @JvmStatic
        fun <T : Cancelable> parseFieldValue(
            model: T,
            dateTimeType: KClass<*>,
            property: KProperty1<T, *>,
            isRequired: Boolean
        ): Any? {
            // The JSON name from the field's annotation is looked up first, so errors can name the
            // field.
            val fieldName = getAnnotationValue(model, property)
            // The property must hold a String or null. This cast is outside the try below, so any
            // other type throws whether or not the field is required.
            val fieldValue: String? = property.get(model) as String?
            if (isRequired && (fieldValue == null || fieldValue.isBlank())) {
                // For a required field, a missing or blank value fails before any parsing.
                throw ApiObjectProcessingException.invalidValueError(null, fieldName, fieldValue)
            }
            val result = try {
                when (dateTimeType) {
                    // A null value stays null for every type except ApiStatus and JobStatus, which
                    // fall back to a default.
                    LocalDate::class -> fieldValue?.let { LocalDate.parse(fieldValue, BackendUtils.DATE_FORMATTER) }
                    LocalDateTime::class -> fieldValue?.let {
                        // The text is parsed as a zoned UTC time, then shifted to the device zone
                        // with the instant kept. For example, 12:00 UTC becomes 14:00 on a device
                        // two hours ahead.
                        ZonedDateTime.parse(fieldValue, BackendUtils.ISO_UTC_FORMATTER)
                            .withZoneSameInstant(ZoneId.systemDefault())
                            .toLocalDateTime()
                    }
                    String::class -> fieldValue
                    Int::class -> fieldValue?.toInt()
                    Long::class -> fieldValue?.toLong()
                    Boolean::class -> fieldValue?.let {
                        when (fieldValue) {
                            "true" -> true
                            "false" -> false
                            else -> {
                                throw IllegalArgumentException("The string doesn't represent a boolean value: $fieldValue")
                            }
                        }
                    }
                    // Both a null value and an unknown key give NotFound, so this branch never
                    // yields null.
                    ApiStatus::class -> fieldValue?.let { ApiStatus.getMapByApiName()[fieldValue] as ApiStatus? } ?: ApiStatus.NotFound
                    ContentLabel::class -> fieldValue?.let { ContentLabel.getMapByApiName()[fieldValue] }
                    PlannerItemContentType::class -> fieldValue?.let { PlannerItemContentType.getMapByApiName()[fieldValue] }
                    DestinationContentType::class -> fieldValue?.let { DestinationContentType.getMapByApiName()[fieldValue] }
                    NotificationType::class -> fieldValue?.let { NotificationType.getMapByApiName()[fieldValue] }
                    // Both a null value and an unknown key give Error; the other lookup branches
                    // return null for unknown keys.
                    JobStatus::class -> fieldValue?.let { JobStatus.getMapByApiInt()[fieldValue] as JobStatus? } ?: JobStatus.Error
                    else -> {
                        // NotImplementedError is an Error, not an Exception, so the catch below
                        // never sees it: an unsupported type always throws, even for optional
                        // fields.
                        throw NotImplementedError("Type $dateTimeType not supported")
                    }
                }
            } catch (e: Exception) {
                // Parse failures are wrapped as an invalid-value error only for required fields;
                // optional fields turn them into null.
                if (isRequired) {
                    throw ApiObjectProcessingException.invalidValueError(e, fieldName, fieldValue)
                }
                null
            }

            // Catches a required field whose lookup found no key, since those branches return null
            // without throwing.
            if (isRequired && result == null) {
                throw ApiObjectProcessingException.invalidValueError(null, fieldName, fieldValue)
            }
            return result
        }

        /**
         * Reads the annotation from the field declared directly on the model's runtime class. A
         * field declared only in a superclass makes getDeclaredField throw NoSuchFieldException.
         */
        @JvmStatic
        fun <T : Cancelable> getAnnotationValue(model: T, property: KProperty1<T, *>): String {
            val annotations = model.javaClass.getDeclaredField(property.name).annotations
            // The first SerializedName annotation is taken; a field without one makes the cast fail.
            val jsonName = annotations.find { it is com.google.gson.annotations.SerializedName } as com.google.gson.annotations.SerializedName
            return jsonName.value
        }

        // Drops null entries and entries that fail validation, logging why each was removed
        @JvmStatic
        fun <T : Cancelable> filterValidItems(model: T, property: KProperty1<T, *>): ArrayList<Any?> {
            // The annotation value names the list in each removal message.
            val modelName = getAnnotationValue(model, property)
            // A null list is treated as empty, so the result is then an empty list rather than
            // null.
            val objects = property.get(model) as List<*>? ?: emptyList<Any?>()
            val validObjects = objects.filterIndexed { index, o ->
                val item = o as Cancelable?
                return@filterIndexed try {
                    // An item is kept only when cancel returns without throwing. The cast to
                    // Cancelable sits outside this try, so an element of any other type makes the
                    // whole call throw.
                    if (item != null) {
                        item.cancel()
                        true
                    } else {
                        AppLogger.logWarning("Removing $modelName[$index] because is null")
                        false
                    }
                } catch (e: Exception) {
                    AppLogger.logWarning("Removing $modelName[$index] == [$item] because $e")
                    false
                }
            }
            // Returns a new ArrayList with the kept items in their original order.
            return ArrayList(validObjects)
        }

        /**
         * Replaces each "%s" in order with the next argument's text; other format specifiers are
         * left as literal text.
         */
        @JvmStatic
        fun formatTemplate(template: String, vararg args: Any?): String {
            // Each argument is replaced by its lenient string first, so later steps only append
            // strings.
            @Suppress("UNCHECKED_CAST")
            val argArray = args as Array<Any?>
            var i = 0

            while (i < argArray.size) {
                argArray[i] = lenientToString(argArray[i])
                ++i
            }

            // The capacity is a starting guess of 16 characters per argument; StringBuilder grows
            // beyond it as needed.
            val builder = StringBuilder(template.length + 16 * argArray.size)

            var templateStart = 0
            i = 0

            while (i < argArray.size) {
                // Stops at the first template with no more placeholders, so extra placeholders
                // stay literal: ("a %s b %s", 1) gives "a 1 b %s".
                val placeholderStart = template.indexOf("%s", templateStart)

                if (placeholderStart == -1) {
                    break
                }

                builder.append(template.substring(templateStart, placeholderStart))
                builder.append(argArray[i])
                ++i
                templateStart = placeholderStart + 2
            }

            // The rest of the template is always appended, even when no placeholder was replaced.
            builder.append(template.substring(templateStart, template.length))
            // Unused arguments are listed after the text, so ("x %s", 1, 2, 3) gives "x 1 [2, 3]".
            if (i < argArray.size) {

                builder.append(" [")
                builder.append(argArray[i++])

                while (i < argArray.size) {
                    builder.append(", ")
                    builder.append(argArray[i++])
                }

                builder.append(']')
            }

            return builder.toString()
        }

        /**
         * Never throws from toString. A null argument becomes the four letters null.
         */
        private fun lenientToString(o: Any?): String {
            if (o == null) {
                return "null"
            }
            return try {
                o.toString()
            } catch (e: Exception) {
                // The fallback text is built from the class name and identity hash, because
                // toString itself just failed. It is used both for the warning and for the
                // returned "<… threw …>" text.
                val objectToString = "${o.javaClass.name}@${Integer.toHexString(System.identityHashCode(o))}"

                Logger.getLogger("com.google.common.base.Strings")
                    .logp(
                        Level.WARNING,
                        "com.google.common.base.Strings",
                        "lenientToString",
                        "Exception during lenientFormat for $objectToString",
                        e
                    )

                "<$objectToString threw ${e.javaClass.name}>"
            }
        }
    }
}

/**
 * Returns a new ViewState for each handled event and throws NoWhenBranchMatchedException
 * for any other event type.
 */
fun ViewState.reduceProfileState(event: Any): ViewState {
    return when (event) {
        is ProfileLoadingSuccess -> {
            copy(
                state = ProfileSectionState.Loaded,
                profile = event.profile
            )
        }
        is SubscribeStatusChanged -> {
            // Rebuilds the summary from the event's profile with isIFollowing inverted.
            // followersCount is copied unchanged, and the section state is left as it was.
            copy(
                profile = ProfileSummary(
                    id = event.profile.id,
                    name = event.profile.name,
                    avatarImageId = event.profile.avatarImageId,
                    description = event.profile.description,
                    followersCount = event.profile.followersCount,
                    isIFollowing = event.profile.isIFollowing
                            .not(),
                    label = event.profile.label,
                    localId = event.profile.localId
                )
            )
        }

        is TabLoadStateChanged -> {
            // Every tab whose tabType equals the event's gets the new state; other tabs
            // are kept as the same instances, in the same order.
            val newTabs = tabs.map { tabState ->
                when {
                    tabState.tabType == event.tabType -> {
                        tabState.copy(state = event.state)
                    }
                    else -> {
                        tabState
                    }
                }
            }
            copy(tabs = newTabs)
        }

        is ProfileLoadingError -> {
            // The retry lambda calls event.retry each time it runs, so retrying goes
            // back to the handler carried by the error event.
            copy(
                state = ErrorState(
                    cause = event.cause,
                    retry = { event.retry() }
                )
            )
        }

        else -> throw NoWhenBranchMatchedException()
    }
}
