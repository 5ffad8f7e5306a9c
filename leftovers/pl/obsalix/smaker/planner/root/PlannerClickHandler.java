/*
 * Click listener that runs a stored action. An index fixed at construction selects a switch
 * branch, and every branch ends by calling action.invoke() with no arguments. The clicked view is
 * never read, so one handler can serve any view. Branches differ only in null handling: indices 2,
 * 11 and 19 skip the call when action is null. Every other index, including those that fall to
 * default, invokes the action directly and throws NullPointerException if it is null.
 */
package pl.obsalix.smaker.planner.root;

import android.view.View;

import pl.obsalix.smaker.home.search.HomeSearchView;
import pl.obsalix.smaker.home.today.ShowMoreRecipeView;
import pl.obsalix.smaker.home.today.shopping.ShoppingPaperSliderView;
import pl.obsalix.smaker.views.AddImageView;
import pl.obsalix.smaker.views.BottomButtonsView;
import pl.obsalix.smaker.views.CommentOnePhotoView;
import pl.obsalix.smaker.views.EditAndRemoveButtonsView;
import pl.obsalix.smaker.views.EditTextWithButton;
import pl.obsalix.smaker.views.ExecutorsCountPlaceholder;
import pl.obsalix.smaker.views.ExecutorsPhotoGalleryView;
import pl.obsalix.smaker.views.MainToolbarView;
import pl.obsalix.smaker.views.SingInUpEncouragementView;

public final class PlannerClickHandler implements View.OnClickListener {
    /**
     * 0 through 20 have their own cases. Any other value, negative or larger, takes default, which
     * behaves like the unchecked cases.
     */
    public final int index;
    /**
     * Null is allowed only when index is 2, 11 or 19. The constructor checks nothing, so a null
     * action with any other index fails on the first click, not at construction.
     */
    public final hf.a_2 action;

    public PlannerClickHandler(int i, hf.a_2 action) {
        this.index = i;
        this.action = action;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            // Calls the action without a null check, like most cases below.
            case 0: {
                int i = CookingPlannerPlanningButtonView.viewType;
                this.action.invoke();
                return;
            }
            case 1:
                this.action.invoke();
                return;
            // One of the three null-tolerant cases: a null action makes the click do nothing.
            case 2: {
                int i = HomeSearchView.viewType;
                if (this.action != null) {
                    this.action.invoke();
                }
                return;
            }
            case 3: {
                int i = ShowMoreRecipeView.viewType;
                this.action.invoke();
                return;
            }
            case 4: {
                int i = ShoppingPaperSliderView.viewType;
                this.action.invoke();
                return;
            }
            case 5: {
                int i = AddImageView.viewType;
                this.action.invoke();
                return;
            }
            case 6: {
                int i = BottomButtonsView.viewType;
                this.action.invoke();
                return;
            }
            case 7: {
                int i = BottomButtonsView.viewType;
                this.action.invoke();
                return;
            }
            case 8: {
                int i = CommentOnePhotoView.viewType;
                this.action.invoke();
                return;
            }
            case 9: {
                int i = EditAndRemoveButtonsView.viewType;
                this.action.invoke();
                return;
            }
            case 10: {
                int i = EditAndRemoveButtonsView.viewType;
                this.action.invoke();
                return;
            }
            // Null-tolerant like case 2, so a null action is ignored.
            case 11: {
                int i = EditTextWithButton.viewType;
                if (this.action != null) {
                    this.action.invoke();
                }
                return;
            }
            case 12: {
                int i = ExecutorsCountPlaceholder.viewType;
                this.action.invoke();
                return;
            }
            case 13: {
                int i = ExecutorsPhotoGalleryView.viewType;
                this.action.invoke();
                return;
            }
            case 14: {
                int i = ExecutorsPhotoGalleryView.viewType;
                this.action.invoke();
                return;
            }
            case 15: {
                int i = ExecutorsPhotoGalleryView.viewType;
                this.action.invoke();
                return;
            }
            case 16: {
                int i = ExecutorsPhotoGalleryView.viewType;
                this.action.invoke();
                return;
            }
            case 17: {
                int i = ExecutorsPhotoGalleryView.viewType;
                this.action.invoke();
                return;
            }
            case 18: {
                int i = ExecutorsPhotoGalleryView.viewType;
                this.action.invoke();
                return;
            }
            // The last null-tolerant case; cases 20 and default invoke without a check.
            case 19: {
                int i = MainToolbarView.viewType;
                if (this.action != null) {
                    this.action.invoke();
                }
                return;
            }
            case 20: {
                int i = SingInUpEncouragementView.viewType;
                this.action.invoke();
                return;
            }
            // Catches every index without a case, so a wrong index still runs the action and does
            // not fail.
            default:
                this.action.invoke();
                return;
        }
    }
}
