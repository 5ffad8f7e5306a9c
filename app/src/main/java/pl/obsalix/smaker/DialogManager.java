/*
 * Shows one bottom sheet at a time inside MainActivity's CoordinatorLayout: show() dismisses
 * whatever controller is current, then picks a BottomSheetController by the concrete
 * DialogOperation subtype and keeps it in bottomSheet. Most branches only construct the controller
 * from the operation's fields; the cookbook, success and recipe branches also push initial content
 * with showSheet, and the sign-in branch navigates to the sign-in fragment. An unknown subtype
 * throws NoWhenBranchMatchedException.
 */
package pl.obsalix.smaker;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import kotlin.NoWhenBranchMatchedException;

import util.NavControllersKt;
import pl.obsalix.smaker.accountlogin.Referer;
import pl.obsalix.smaker.bottomsheet.AcceptSheet;
import pl.obsalix.smaker.bottomsheet.BindSheetContent;
import pl.obsalix.smaker.bottomsheet.BottomSheetController;
import pl.obsalix.smaker.bottomsheet.MainBottomSheet;
import pl.obsalix.smaker.bottomsheet.content.BindItemAction;
import pl.obsalix.smaker.bottomsheet.content.ContentBottomSheet;
import pl.obsalix.smaker.bottomsheet.content.ContentBottomSheet2;
import pl.obsalix.smaker.bottomsheet.content.ContentListBottomSheet;
import pl.obsalix.smaker.bottomsheet.content.ContentPreviewSheet;
import pl.obsalix.smaker.bottomsheet.content.DefaultCookbookSheet;
import pl.obsalix.smaker.bottomsheet.content.RecipeOptionsBundle;
import pl.obsalix.smaker.bottomsheet.cookbook.CookbookBottomSheet;
import pl.obsalix.smaker.bottomsheet.cookbook.CookbookOptionsBinder;
import pl.obsalix.smaker.bottomsheet.cookbook.CookbookOptionsBundle;
import pl.obsalix.smaker.bottomsheet.photo.PhotoBottomSheet;
import pl.obsalix.smaker.bottomsheet.report.ReportBottomSheet;
import app.preview.PreviewBottomSheet;
import app.recipe.ocr.ActionBottomSheet;
import app.ui.click.BottomSheetContent;

public final class DialogManager {
    public final CoordinatorLayout coordinator;
    public final MainActivity activity;

    /**
     * Null until a show() call assigns it; each later call dismisses whatever it holds before
     * replacing it.
     */
    public BottomSheetController bottomSheet;

    public DialogManager(CoordinatorLayout coordinator, MainActivity activity) {
        this.coordinator = coordinator;
        this.activity = activity;
    }

    public final void show(DialogOperation operation) {
        // Dismissing first keeps two sheets from stacking; on the very first call there is nothing
        // to dismiss.
        if (bottomSheet != null) bottomSheet.dismissCurrent();

        // Branches are tested in order and the first matching instanceof wins.
        if (operation instanceof SavingContentPreview) {
            bottomSheet = new PreviewBottomSheet(
                    (kotlin.jvm.functions.Function1<Object, Object>) result -> { show((DialogOperation) result); return kotlin.Unit.INSTANCE; },
                    activity,
                    coordinator,
                    ((SavingContentPreview) operation).getContentPreview()
            );
        } else if (operation instanceof SavingContentPreviewInCookbook) {
            bottomSheet = new DefaultCookbookSheet(
                    activity,
                    coordinator,
                    ((SavingContentPreviewInCookbook) operation).getContentPreview()
            );
        } else if (operation instanceof SavingContentPreviewInCookbookForSignedUser) {
            bottomSheet = new ContentPreviewSheet(
                    activity,
                    coordinator,
                    ((SavingContentPreviewInCookbookForSignedUser) operation).getContentPreview()
            );
        } else if (operation instanceof SavingContentPreviewInShoppingList) {
            bottomSheet = new ContentBottomSheet2(
                    activity,
                    coordinator,
                    ((SavingContentPreviewInShoppingList) operation).getContentIdentifier()
            );
        } else if (operation instanceof CookbookOptions) {
            // The same CookbookBottomSheet goes both to bottomSheet and to the binder, so the
            // options bundle binds against the sheet that is then shown.
            CookbookBottomSheet cookbookSheet = new CookbookBottomSheet(coordinator, activity);
            bottomSheet = cookbookSheet;

            CookbookOptionsBundle cookbookBundle = ((CookbookOptions) operation).getDataBundle();
            CookbookOptionsBinder optionsBinder = new CookbookOptionsBinder(cookbookBundle, cookbookSheet);

            // The binder and 12 are passed as is to ActionBottomSheet; the recipe branch below
            // uses the one-argument constructor instead.
            bottomSheet.showSheet(new ActionBottomSheet(optionsBinder, 12));
        } else if (operation instanceof SavePlannerItemsOperation) {
           bottomSheet = new ContentListBottomSheet(
                   activity,
                   coordinator,
                   ((SavePlannerItemsOperation) operation).items
           );
        } else if (operation instanceof ShowSignIn) {
            // A MainBottomSheet becomes current with no content shown, and the sign-in screen is
            // opened through navigation, carrying the operation's referer.
            bottomSheet = new MainBottomSheet(coordinator, activity);
            Referer referer = ((ShowSignIn) operation).getReferer();
            NavControllersKt.navController(activity).navigate(new ActionGlobalSignInFragment(referer));
        } else if (operation instanceof SuccessDialog) {
            bottomSheet = new MainBottomSheet(coordinator, activity);
            // The success sheet gets its content at once: an AcceptSheet bound to the operation's
            // image and label resources.
            bottomSheet.showSheet(new AcceptSheet(
                    new BindSheetContent(
                            ((SuccessDialog) operation).imageResource,
                            ((SuccessDialog) operation).labelResource
                    )
            ));
        } else if (operation instanceof Photo) {
            // Passes the photo fragment, key, avatar flag and default choice straight through from
            // the Photo operation.
            bottomSheet = new PhotoBottomSheet(
                    activity,
                    coordinator,
                    ((Photo) operation).getFragment(),
                    ((Photo) operation).getPhotoKey(),
                    ((Photo) operation).isAvatarIdNotNull(),
                    ((Photo) operation).getDefaultChoice()
            );
        } else if (operation instanceof RecipeOptions) {
            // As in the cookbook branch, one ContentBottomSheet is both stored and handed to
            // BindItemAction before ActionBottomSheet is shown on it.
            ContentBottomSheet contentSheet = new ContentBottomSheet(coordinator, activity);
            bottomSheet = contentSheet;

            RecipeOptionsBundle recipeBundle = ((RecipeOptions) operation).getDataBundle();
            BindItemAction bindAction = new BindItemAction(recipeBundle, contentSheet);

            bottomSheet.showSheet(new ActionBottomSheet(bindAction));
        } else if (operation instanceof ReportDialog) {
            bottomSheet = new ReportBottomSheet(
                    activity,
                    coordinator,
                    ((ReportDialog) operation).getDataBundle()
            );
        } else if (operation instanceof CookingModeOperation) {
            // Cooking mode, voice assistant and add-recipe-method operations all build
            // BottomSheetContent, each passing the operation's action, callback or listener as
            // third argument.
            bottomSheet = new BottomSheetContent(
                    activity,
                    coordinator,
                    ((CookingModeOperation) operation).acceptAction
            );
        } else if (operation instanceof VoiceAssistantOperation) {
            bottomSheet = new BottomSheetContent(
                    activity,
                    coordinator,
                    ((VoiceAssistantOperation) operation).onAction
            );
        } else if (operation instanceof OcrMarkSelect) {
            // OcrMarkSelect reuses PreviewBottomSheet, through a constructor taking its listener
            // and dialog flags.
            bottomSheet = new PreviewBottomSheet(
                    activity,
                    coordinator,
                    ((OcrMarkSelect) operation).getListener(),
                    ((OcrMarkSelect) operation).getDialogFlags()
            );
        } else if (operation instanceof AddRecipeMethodChange) {
            bottomSheet = new BottomSheetContent(
                    activity,
                    coordinator,
                    ((AddRecipeMethodChange) operation).getListener()
            );
        } else {
            // Thrown after the dismissal above, with bottomSheet left unchanged.
            throw new NoWhenBranchMatchedException();
        }
    }
}
