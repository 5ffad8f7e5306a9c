/*
 * The app's ad places, built once by SmakerApplication from the ad prefix of the current mobile
 * services; all lists every place built, for the debug ad menu.
 */
package pl.obsalix.smaker.ad

object AdPlaces {
    lateinit var appAdsPrefix: String
    lateinit var RECTANGLE: AdPlace
    lateinit var RECTANGLE_SG: AdPlace
    lateinit var RECTANGLE_SG2: AdPlace
    lateinit var RECTANGLE_SG3: AdPlace
    lateinit var RECTANGLE_FOOTER: AdPlace
    lateinit var RECTANGLE_SEARCHER: AdPlace
    lateinit var RECTANGLE_RECIPE: AdPlace
    lateinit var RECTANGLE_RECIPE2: AdPlace
    lateinit var RECTANGLE_RECIPE_BOOK: AdPlace
    var ALREADY_USED_PLACES: List<AdPlace> = emptyList()

    val all: List<AdPlace>
        get() = ALREADY_USED_PLACES
}
