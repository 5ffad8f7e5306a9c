/*
 * Event posted when sign-in with the given connector begins.
 */
package app.common

data class OnConnectorSignInStarted(val connector: ProviderBase) : SerializableModel()
