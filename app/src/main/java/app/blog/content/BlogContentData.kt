/*
 * Article content data identified only by the blog's URL string.
 */
package app.blog.content

import app.content2.ArticleContentData

data class BlogContentData(
        val blogUrl: String
) : ArticleContentData
