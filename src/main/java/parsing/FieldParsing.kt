/*
 * Typed top-level forms of the API models' field parsing. parseFieldValue converts the raw string
 * behind a property into the requested type (null or an error for a required field when it does
 * not parse); filterValidItems keeps the list entries whose own cancel() succeeds. Both hand the
 * work to the helpers in AbstractBarcodeWriter's companion.
 */
package parsing

import app.support.AbstractBarcodeWriter
import kotlin.reflect.KClass
import kotlin.reflect.KProperty1
import pl.obsalix.backend.api.Cancelable

@Suppress("UNCHECKED_CAST")
fun <T : Cancelable, R : Any> parseFieldValue(
    model: T,
    type: KClass<R>,
    property: KProperty1<T, *>,
    forceSuccess: Boolean
): R? = AbstractBarcodeWriter.parseFieldValue(model, type, property, forceSuccess) as R?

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
    AbstractBarcodeWriter.filterValidItems(model, property) as ArrayList<E>

fun <T : Cancelable, E> T.filterValidItems(property: KProperty1<T, List<E>?>): ArrayList<E> =
    filterValidItems(this, property)
