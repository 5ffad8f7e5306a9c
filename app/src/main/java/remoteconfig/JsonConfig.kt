/*
 * One Remote Config setting: its key, the default used when the remote value is missing or
 * rejected, and an optional validator for remote values.
 */
package remoteconfig

class JsonConfig<T : Any>(
    val key: String,
    val defaultValue: T,
    private val validator: (T) -> Boolean = { true }
) {
    fun isValidValue(value: T): Boolean = validator(value)
}
