/*
 * Custom targeting key/value pairs shared by every ad request; the app adds none.
 */
package targeting

object AdTargeting {
    @JvmField
    val params: MutableMap<String, String> = HashMap()
}
