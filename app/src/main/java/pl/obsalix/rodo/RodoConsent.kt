/*
 * Whether the user consented to the voice assistant, read from RodoPreferences.
 */
package pl.obsalix.rodo

object RodoConsent {
    @JvmStatic
    fun isGranted(): Boolean =
        RodoPreferences.getInstance(RodoSdk.getApplication()).isEnabled(ConsentCategory.VOICE_ASSISTANT)
}
