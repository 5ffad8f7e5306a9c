/*
 * Names an image class by width and name; equals comes from the data class, while hashCode mixes
 * in a fixed zero.
 */
package app.image

data class ImageClass(
    val width: Int,
    val name: String,
) {

    // the up tolerance is always 0
    override fun hashCode(): Int {
        return (width.hashCode() * 31 + name.hashCode()) * 31 + 0.hashCode()
    }

    override fun toString(): String {
        return "ImageClass(width=$width, name=$name, upTolerance=0)"
    }
}
