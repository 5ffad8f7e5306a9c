/*
 * Items manager of an article page: the header, the article's web view, the report button, the
 * comment section and the recommended recipes, rebuilt on every load.
 */
package app.constraints

import app.article.Article
import app.article.ArticleItem
import app.article.header.ArticleHeaderContentData
import app.article.header.ArticleHeaderItem
import app.content.webview.WebViewItem
import app.content2.ContentItem
import app.report.ReportContentButtonData
import app.report.ReportContentButtonItem
import app.ui.predicate.ContentCommentsData
import assistant2.AssistantHighlightData
import pl.obsalix.backend.pojo.preview.article.ArticlePreview
import pl.obsalix.smaker.R
import pl.obsalix.smaker.reader.content.ContentViewGroup
import pl.obsalix.smaker.reader.content.ContentViewGroupData
import webcontent.WebViewContentData

class ArticleManager(data: ContentViewGroupData, eventListener: ContentViewGroup) :
    ContentItemsManager(data, eventListener) {

    /**
     * Rebuilds the whole list in a fixed order: header, web view, report button, then the comment
     * items and then the recommended articles, so the header always sits at index 0.
     */
    override fun load(content: ArticleItem, data: ContentCommentsData, highlight: AssistantHighlightData?) {
        // content must be an Article; any other ArticleItem throws ClassCastException here.
        val article = content as Article
        val items = ArrayList<ContentItem>()
        // The header reads the inherited currentPreview, which must be an ArticlePreview at this
        // point.
        items += ArticleHeaderItem(ArticleHeaderContentData(currentPreview as ArticlePreview))
        items += WebViewItem(WebViewContentData(article.articleUrl))
        items += ReportContentButtonItem(ReportContentButtonData(article))
        // Each built item is cast to ContentItem, so an element of another type throws.
        ContentItemsManager.buildItems(article, data, R.string.content_comments_header, null).forEach { items += it as ContentItem }
        ContentItemsManager.buildPreviewItems(article.id, article.recommendedArticles, R.string.recommended_recipes_header, null, null)
            .forEach { items += it as ContentItem }
        // The list is submitted once, after every item is added.
        submitItems(items)
    }
}
