/*
 * The ad targeting key and value that carry the ad consents: "rodo" is "1" when the user agreed to
 * both own and partners' ads, else "0". Ad requests and ad-bearing web pages send it.
 */
package pl.obsalix.rodo

object RodoTargeting {
    @JvmStatic
    fun getCustomTargeting(): Pair<String, String> {
        val preferences = RodoPreferences.getInstance(RodoSdk.getApplication())
        val agreed = preferences.isEnabled(ConsentCategory.ADS_OBSALIX) && preferences.isEnabled(ConsentCategory.ADS_PARTNERS)
        return Pair("rodo", if (agreed) "1" else "0")
    }
}
