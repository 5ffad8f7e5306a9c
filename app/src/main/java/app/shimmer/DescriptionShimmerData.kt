/*
 * Defines an article content item that carries no data of its own. Its toString names it
 * DescriptionShimmerContentData.
 */
package app.shimmer

import app.content2.ArticleContentData

class DescriptionShimmerData : ArticleContentData {

    val emptyData = Unit

    /**
     * Because emptyData is always Unit, any two instances compare equal and share one hash code.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DescriptionShimmerData) return false
        return emptyData == other.emptyData
    }

    override fun hashCode(): Int {
        return emptyData.hashCode()
    }

    override fun toString(): String {
        return "DescriptionShimmerContentData(" +
                "emptyData=${emptyData}" +
                ")"
    }
}
