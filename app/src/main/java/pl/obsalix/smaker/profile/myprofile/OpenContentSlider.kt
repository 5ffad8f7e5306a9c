/*
 * Effect that opens the content slider with the given bundle; toString labels it
 * NavigateToContentItem.
 */
package pl.obsalix.smaker.profile.myprofile

import pl.obsalix.smaker.reader.slider.ContentsSliderBundle

data class OpenContentSlider(val data: ContentsSliderBundle) : MyProfileFilterState() {
    override fun toString(): String = "NavigateToContentItem(data=$data)"
}
