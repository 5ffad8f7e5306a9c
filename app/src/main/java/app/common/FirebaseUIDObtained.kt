/*
 * Event carrying the Firebase uid and optional email obtained through a connector.
 */
package app.common

data class FirebaseUIDObtained(
    val connector: ProviderBase,
    val uid: String,
    val email: String?
) : SerializableModel()
