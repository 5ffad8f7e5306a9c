/*
 * Receives the push token (registration id) once the push service has returned it.
 */
package push

fun interface PushTokenCallback {
    fun invoke(token: Any?)
}
