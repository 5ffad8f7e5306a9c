/*
 * No-argument callback bound to an ArticlesListView. Every kind ends by calling retry() on that
 * view's adapter and returning Unit.
 */
package pl.obsalix.smaker.articles;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import pl.obsalix.smaker.views.ErrorView;

public final class ArticlesListAction implements Function0<Unit> {
    public final int kind;
    public final ArticlesListView listView;

    public ArticlesListAction(ArticlesListView listView, int kind) {
        this.kind = kind;
        this.listView = listView;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 0:
                // Kind 0 also resets the error view first
                ArticlesListView listView = this.listView;
                ((ErrorView) listView.binding.errorView).reset();
                // The error view is reset before retry() is called on the adapter, so the adapter work
                // starts from a cleared error view.
                listView.adapter.retry();
                break;
            // Any kind other than 0, including negative values, skips the error view and only
            // calls retry().
            default:
                this.listView.adapter.retry();
                break;
        }
        // Function0 has to return a value, so Unit stands in for "no result".
        return Unit.INSTANCE;
    }
}
