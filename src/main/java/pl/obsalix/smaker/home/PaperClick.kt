/*
 * An AdPlaces click whose only data is a url string.
 */
package pl.obsalix.smaker.home

import ads.AdPlaces

data class PaperClick(
        val url: String,
) : AdPlaces.Click()
