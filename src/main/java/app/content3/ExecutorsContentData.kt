/*
 * Holds one recipe's image comments, their total and its executors as ArticleContentData;
 * imageCommentsTotal is stored apart from the list's size.
 */
package app.content3

import app.content2.ArticleContentData
import pl.obsalix.backend.pojo.ContentType
import pl.obsalix.smaker.R

data class ExecutorsContentData(
    val recipeId: Long,
    val contentType: ContentType,
    val imageComments: ArrayList<ImageWithCommentsPojo>,
    val imageCommentsTotal: Int,
    val executors: ArrayList<ExecutorPojo>,
    val marginTop: Int = R.dimen.margin39
) : ArticleContentData
