/*
 * SliderEvent asking for a snackbar built from an optional Throwable or string resource id.
 */
package pl.obsalix.smaker.reader.slider

data class ShowSnackBar2(val cause: Throwable?, val stringRes: Int?) : SliderEvent() {
    override fun toString(): String = "ShowSnackBar(cause=$cause, stringRes=$stringRes)"
}
