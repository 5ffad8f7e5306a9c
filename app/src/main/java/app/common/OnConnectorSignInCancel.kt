/*
 * Event posted when the user cancels sign-in with the given connector.
 */
package app.common

data class OnConnectorSignInCancel(val connector: ProviderBase) : SerializableModel()
