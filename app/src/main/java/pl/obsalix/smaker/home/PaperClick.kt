/*
 * A home click event whose only data is a url string.
 */
package pl.obsalix.smaker.home


data class PaperClick(
        val url: String,
) : ViewEvent()
