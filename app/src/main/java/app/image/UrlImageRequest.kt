/*
 * Pairs an image URL with an image id, either of which may be null; toString labels it
 * ImageRequest.
 */
package app.image

data class UrlImageRequest(
    val myUrl: String?,
    val myImageId: String?,
) {

    override fun toString(): String {
        return "ImageRequest(url=$myUrl, imageId=$myImageId)"
    }
}
