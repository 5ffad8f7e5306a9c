/*
 * Holds one recipe's image comments, their total and its executors as ArticleContentData;
 * imageCommentsTotal is stored apart from the list's size.
 */
package app.content3

import app.content2.ArticleContentData
import pl.obsalix.backend.pojo.ContentType
import pl.obsalix.backend.pojo.content.comment.ImageComment
import pl.obsalix.backend.pojo.user.User
import pl.obsalix.smaker.R

data class ExecutorsContentData(
    val recipeId: Long,
    val contentType: ContentType,
    val imageComments: ArrayList<ImageComment>,
    val imageCommentsTotal: Int,
    val executors: ArrayList<User>,
    val marginTop: Int = R.dimen.margin39
) : ArticleContentData
