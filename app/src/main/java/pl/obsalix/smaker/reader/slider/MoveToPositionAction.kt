/*
 * Slider event that asks the slider to move to the position of the given item data.
 */
package pl.obsalix.smaker.reader.slider

data class MoveToPositionAction(val itemData: ItemData) : SliderEvent() {
    override fun toString(): String {
        return "MoveToPosition(sliderItemData=$itemData)"
    }
}
