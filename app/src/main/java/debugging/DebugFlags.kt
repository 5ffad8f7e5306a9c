/*
 * The consent SDK's debug switch: when on, the consent screens log their setup details.
 */
package debugging

object DebugFlags {
    @JvmField
    var enabled: Boolean = false
}
