/*
 * The text of a sponsorship label (ContentLabel ordinals 1-5) on tiles and in the reader: `full`
 * gives the longer wording the reader shows, otherwise the short wording of a tile chip. Other
 * labels have no sponsorship text.
 */
package pl.obsalix.smaker.views

import content.ContentLabel

fun contentLabelText(label: ContentLabel, full: Boolean): String = when (label) {
    ContentLabel.SPONSORED -> if (full) "Materiał sponsorowany" else "Sponsorowane"
    ContentLabel.PAID_COOPERATION -> if (full) "Płatna współpraca" else "Współpraca"
    ContentLabel.PROMO -> if (full) "Materiał promocyjny" else "Promocja"
    ContentLabel.CUSTOM_CONTENT -> if (full) "Materiał partnera" else "Partner"
    ContentLabel.PRESS -> if (full) "Informacja prasowa" else "Prasa"
    else -> ""
}
