/*
 * Runs one of two content actions, chosen by a fixed integer, and returns Unit either way. One is
 * a retry that also refreshes the adult-only views that are still alive. The other reloads the
 * group's content and then resets its error view.
 */
package pl.obsalix.smaker.reader.content;

import pl.obsalix.smaker.views.VisibilityAnimator;

import app.functions2.NullaryFunction;
import kotlin.Unit;

import java.lang.ref.WeakReference;

import pl.obsalix.smaker.reader.slider.RetryClick;
import pl.obsalix.smaker.views.AdultOnlyView;
import pl.obsalix.smaker.views.ErrorView;

public final class ContentAction implements NullaryFunction {
    /**
     * Zero selects the retry branch; every other value, negative ones included, selects the reload
     * branch.
     */
    public final int $switching_field;
    public final ContentViewGroup group;

    public ContentAction(ContentViewGroup group, int switching_field) {
        this.$switching_field = switching_field;
        this.group = group;
    }

    @Override
    public final Object invoke() {
        int i = this.$switching_field;
        ContentViewGroup group = this.group;
        switch (i) {
            case 0:
                group.getData().getViewModel().handleAction(RetryClick.instance);
                // Refresh every adult-only view that is still alive
                for (Object reference : AdultOnlyView.items) {
                    // The views are held only weakly and may already have been collected, so null
                    // referents are skipped instead of being refreshed.
                    AdultOnlyView adultOnlyView = (AdultOnlyView) ((WeakReference) reference).get();
                    if (adultOnlyView != null) {
                        VisibilityAnimator helper = adultOnlyView.getHelper();
                        // Helpers not shown are left untouched.
                        if (helper.isShown) {
                            helper.pendingAction = new androidx.paging.b_2(26);
                            helper.hide();
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                group.loadContent();
                ((ErrorView) group.getBinding().extraView).reset();
                return Unit.INSTANCE;
        }
    }
}
