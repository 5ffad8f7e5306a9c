/*
 * Handles the action buttons of a content preview sheet, with kind choosing the action: 0 adds to
 * the cookbook, 1 adds to the shopping list, and anything else adds to the planner. Each path
 * first logs an analytics click labelled with the previewed content's traffic label. It then
 * either passes a request object to onResult or, for a signed-in planner action, closes the sheet
 * and navigates to the planner editor. Signed-out users get a ShowSignIn request whose Referer
 * names the home page, the chosen action and the content identifier.
 */
package pl.obsalix.smaker.bottomsheet.content;

import android.view.View;

import app.common.RecipeAction;
import analytics.Analytics;
import analytics.AnalyticsEvent;
import analytics.AnalyticsScreen;
import pl.obsalix.backend.SmakerService;
import pl.obsalix.backend.pojo.preview.ContentPreview;
import pl.obsalix.smaker.ActionGlobalCookingPlannerEditFragment;
import pl.obsalix.smaker.MainActivity;
import pl.obsalix.smaker.SavingContentPreviewInCookbook;
import pl.obsalix.smaker.SavingContentPreviewInCookbookForSignedUser;
import pl.obsalix.smaker.SavingContentPreviewInShoppingList;
import pl.obsalix.smaker.ShowSignIn;
import pl.obsalix.smaker.accountlogin.Referer;
import pl.obsalix.smaker.navigation.Page;
import pl.obsalix.smaker.planner.edit.CookingPlannerEditBundle;
import app.preview.PreviewBottomSheet;
import util.NavControllersKt;

public final class ContentActionClickListener implements View.OnClickListener {
    public final int kind;
    public final PreviewBottomSheet item;
    public final kotlin.jvm.functions.Function1<Object, Object> onResult;

    public ContentActionClickListener(PreviewBottomSheet previewBottomSheet, kotlin.jvm.functions.Function1<Object, Object> onResult, int i) {
        this.kind = i;
        this.item = previewBottomSheet;
        this.onResult = onResult;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        kotlin.jvm.functions.Function1<Object, Object> callback = this.onResult;
        PreviewBottomSheet previewBottomSheet = this.item;
        switch (i) {
            case 0:
                AnalyticsScreen analyticsScreen = Analytics.screen;
                // The sheet's listener is cast to MainActivity, so a sheet whose listener is any
                // other type throws ClassCastException before anything is tracked.
                MainActivity mainActivity = (MainActivity) previewBottomSheet.listener;
                AnalyticsEvent event = AnalyticsEvent.CONTENT_ADD_TO_COOKBOOK_CLICK;
                ContentPreview contentPreview = (ContentPreview) previewBottomSheet.contentPreview;
                Analytics.track(mainActivity, event, contentPreview.getType().toTrafficLabel());
                // Cookbook saving never asks for sign-in here. The signed-in flag only chooses
                // which saving request type is sent.
                callback.invoke(SmakerService.isUserSignedIn() ? new SavingContentPreviewInCookbookForSignedUser(contentPreview) : new SavingContentPreviewInCookbook(contentPreview));
                return;
            case 1:
                AnalyticsScreen analyticsScreen2 = Analytics.screen;
                MainActivity mainActivity2 = (MainActivity) previewBottomSheet.listener;
                Analytics.track(mainActivity2, AnalyticsEvent.CONTENT_ADD_TO_SHOPPING_LIST_CLICK, ((ContentPreview) previewBottomSheet.contentPreview).getType().toTrafficLabel());
                ContentPreview contentPreview2 = (ContentPreview) previewBottomSheet.contentPreview;
                // Only signed-in users get a shopping list save request. Everyone else gets
                // ShowSignIn with a referer naming AddToShoppingList.
                callback.invoke(SmakerService.isUserSignedIn() ? new SavingContentPreviewInShoppingList(contentPreview2.getContentIdentifier()) : new ShowSignIn(new Referer(Page.HOME, RecipeAction.AddToShoppingList, contentPreview2.getContentIdentifier())));
                return;
            // Any kind other than 0 and 1, including an unexpected value, behaves as the planner
            // action.
            default:
                AnalyticsScreen analyticsScreen3 = Analytics.screen;
                MainActivity mainActivity3 = (MainActivity) previewBottomSheet.listener;
                Analytics.track(mainActivity3, AnalyticsEvent.CONTENT_ADD_TO_PLANNER_CLICK, ((ContentPreview) previewBottomSheet.contentPreview).getType().toTrafficLabel());
                ContentPreview contentPreview3 = (ContentPreview) previewBottomSheet.contentPreview;
                // A signed-in user bypasses the callback: the sheet is dismissed and the planner
                // editor opens for this content identifier, with null as the second bundle value.
                if (SmakerService.isUserSignedIn()) {
                    previewBottomSheet.dismissCurrent();
                    // The nav controller is found from the same MainActivity that the listener
                    // cast produced.
                    NavControllersKt.navController(mainActivity3).navigate(new ActionGlobalCookingPlannerEditFragment(new CookingPlannerEditBundle(contentPreview3.getContentIdentifier(), null)));
                    return;
                } else {
                    // This path does not dismiss the sheet itself. It reports ShowSignIn with
                    // AddToPlanner, in the same way as the shopping list branch.
                    callback.invoke(new ShowSignIn(new Referer(Page.HOME, RecipeAction.AddToPlanner, contentPreview3.getContentIdentifier())));
                    return;
                }
        }
    }
}
