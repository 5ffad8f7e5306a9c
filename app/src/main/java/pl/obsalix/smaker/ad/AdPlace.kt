/*
 * One ad slot: its ad unit id (the app's ad prefix plus the place name), the place name and the
 * ad sizes offered for it. AdView loads an ad for it; list adapters carry it as an ad row's data.
 */
package pl.obsalix.smaker.ad

import com.google.android.gms.ads.AdSize

class AdPlace(
    @JvmField val adUnitId: String,
    @JvmField val name: String,
    val adSizes: Array<AdSize>
) {
    companion object {
        /** Builds the place "prefix/name" with the rectangle sizes and adds it to [places]. */
        @JvmStatic
        fun of(prefix: String, name: String, places: MutableList<AdPlace>): AdPlace =
            AdPlace("$prefix/$name", name, arrayOf(AdSize.MEDIUM_RECTANGLE, AdSize(336, 280)))
                .also { places.add(it) }
    }
}
