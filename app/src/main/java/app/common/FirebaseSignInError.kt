/*
 * Event carrying the connector whose Firebase sign-in failed and its optional cause.
 */
package app.common

data class FirebaseSignInError(
    val connector: ProviderBase,
    val cause: Throwable?
) : SerializableModel()
