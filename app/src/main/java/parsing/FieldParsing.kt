/*
 * Typed top-level forms of the API models' field parsing. parseFieldValue converts the raw string
 * behind a property into the requested type (null or an error for a required field when it does
 * not parse); filterValidItems keeps the list entries whose own cancel() succeeds, logging why each
 * other entry is dropped.
 */
package parsing

import app.recipe.model.JobStatus
import app.status.ApiStatus
import content.ContentLabel
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlin.reflect.KClass
import kotlin.reflect.KProperty1
import logging.AppLogger
import pl.obsalix.backend.api.ApiObjectProcessingException
import pl.obsalix.backend.api.Cancelable
import pl.obsalix.backend.pojo.cookingplanner.PlannerItemContentType
import pl.obsalix.backend.pojo.notification.NotificationType
import pl.obsalix.backend.pojo.notification.data.DestinationContentType
import pl.obsalix.backend.utils.BackendUtils

@Suppress("UNCHECKED_CAST")
fun <T : Cancelable, R : Any> parseFieldValue(
    model: T,
    type: KClass<R>,
    property: KProperty1<T, *>,
    forceSuccess: Boolean
): R? = parseField(model, type, property, forceSuccess) as R?

@JvmName("parseFieldValueOf")
fun <T : Cancelable, R : Any> T.parseFieldValue(
    type: KClass<R>,
    property: KProperty1<T, *>,
    forceSuccess: Boolean = false
): R? = parseFieldValue(this, type, property, forceSuccess)

@Suppress("UNCHECKED_CAST")
inline fun <reified R : Any> parseFieldValue(
    model: Cancelable,
    property: KProperty1<*, *>,
    forceSuccess: Boolean
): R? = parseFieldValue(model, R::class, property as KProperty1<Cancelable, *>, forceSuccess)

@Suppress("UNCHECKED_CAST")
fun <T : Cancelable, E> filterValidItems(model: T, property: KProperty1<T, List<E>?>): ArrayList<E> =
    collectValidItems(model, property) as ArrayList<E>

@JvmName("filterValidItemsOf")
fun <T : Cancelable, E> T.filterValidItems(property: KProperty1<T, List<E>?>): ArrayList<E> =
    filterValidItems(this, property)

// Reads the string field behind the property and converts it to the requested type
fun <T : Cancelable> parseField(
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
private fun <T : Cancelable> getAnnotationValue(model: T, property: KProperty1<T, *>): String {
    val annotations = model.javaClass.getDeclaredField(property.name).annotations
    // The first SerializedName annotation is taken; a field without one makes the cast fail.
    val jsonName = annotations.find { it is com.google.gson.annotations.SerializedName } as com.google.gson.annotations.SerializedName
    return jsonName.value
}

// Drops null entries and entries that fail validation, logging why each was removed
fun <T : Cancelable> collectValidItems(model: T, property: KProperty1<T, *>): ArrayList<Any?> {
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
