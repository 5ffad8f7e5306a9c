/*
 * Immutable pair of the two listeners an article item uses: one for clicks on the article and one
 * for its save action. Equality, hashing and the text form are all field-wise, so two holders
 * built from the same listener objects are interchangeable as keys or in comparisons.
 */
package pl.obsalix.smaker.articles;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import pl.obsalix.backend.pojo.preview.article.ArticlePreview;

public final class ArticlesItemListeners {
    public final Function2<ArticlePreview, String, Unit> onArticleClick;
    public final Function1<ArticlePreview, Unit> onArticleSaveClick;

    public ArticlesItemListeners(Function2<ArticlePreview, String, Unit> onArticleClick, Function1<ArticlePreview, Unit> onArticleSaveClick) {
        this.onArticleClick = onArticleClick;
        this.onArticleSaveClick = onArticleSaveClick;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ArticlesItemListeners) {
                ArticlesItemListeners articlesItemListeners = (ArticlesItemListeners) obj;
                // Both fields must match by their own equals. Listener types that use identity
                // equality therefore match only when they are the same instances.
                if (this.onArticleClick.equals(articlesItemListeners.onArticleClick)
                        && this.onArticleSaveClick.equals(articlesItemListeners.onArticleSaveClick)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The result is 31 times the click hash plus the save hash; with hashes 2 and 5 it gives
        // 31*2+5 = 67.
        return this.onArticleSaveClick.hashCode() + (this.onArticleClick.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ArticlesItemListeners(onArticleClick=" + this.onArticleClick + ", onArticleSaveClick=" + this.onArticleSaveClick + ")";
    }
}
