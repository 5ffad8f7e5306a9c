/*
 * Turns OCR list screen events into state updates and one-off effects. handleEvent first passes
 * every event to onEvent, then picks a branch by the event's runtime type: list edits go through
 * StateReducer.reduce and setState, while navigation, dialogs, toolbar changes and loading are
 * sent with sendEffect. Selection handling, the save button and the closeable info views share the
 * current ViewState images and two stored AppPreferences flags, which markTutorialShown sets and
 * the OnTryToShowCloseableInfoView branch reads. An event type with no branch throws
 * NoWhenBranchMatchedException.
 */
package pl.obsalix.smaker.ocr.ocrfiles;

import android.net.Uri;

import app.helpers.Helpers;
import app.preview.Flags;
import app.recipe.model.RecipeSection;
import app.views.CloseableInfoType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import pl.obsalix.backend.AppPreferences;
import pl.obsalix.backend.SmakerService;
import pl.obsalix.smaker.ocr.OcrImage;
import pl.obsalix.smaker.ocr.OcrSelection;

import viewmodel.BaseViewModel;

import pl.obsalix.smaker.ocr.ocrfiles.OcrListEvent;

import state.StateReducer;

public final class OcrListPresenter extends BaseViewModel {
    /**
     * Sends ShowLoading, then stores true in the preference flag matching the given type; any type
     * other than the two handled ones throws NoWhenBranchMatchedException.
     */
    public final void markTutorialShown(CloseableInfoType closeableInfoType) {
        sendEffect(ShowLoading.INSTANCE);
        switch (closeableInfoType) {
            case OcrPhotosTutorial: {
                AppPreferences.INSTANCE.setOcrPhotosTutorialClosed(true);
                return;
            }
            case OcrMakeSelectionInfo: {
                AppPreferences.INSTANCE.setOcrMakeSelectionInfoClosed(true);
                return;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final void handleEvent(OcrListEvent event) {
        // onEvent runs before any branch, so it also sees events that later throw for having no
        // branch.
        onEvent(event);
        if (event instanceof OnInit) {
            sendEffect(HideLoading.INSTANCE);
        } else if (event instanceof OnRemoveIconClick) {
            OnRemoveIconClick onRemoveIconClick = (OnRemoveIconClick) event;
            // Removing the last image never empties the list: with one image the presenter
            // navigates away with an empty list instead; with three images and position
            // 1 it reduces ImageRemoved(1).
            if (((ViewState) getState()).getImages().size() == 1) {
                sendEffect(new NavigateToAddRecipeOcr(kotlin.collections.CollectionsKt.emptyList()));
                return;
            }
            setState(StateReducer.reduce((ViewState) getState(), new ImageRemoved(onRemoveIconClick.position)));
        } else if (event instanceof OnEditIconClicked) {
            // The event's position indexes images directly, so it must be a valid index into the
            // current state.
            sendEffect(new NavigateToCropImageFragment(((OcrImage) ((ViewState) getState()).getImages().get(((OnEditIconClicked) event).position)).getUri(), "ocr_edit_photo_key"));
        } else if (event instanceof OnSelectionsChanged) {
            boolean hasTitle = false;
            ArrayList selections = new ArrayList();
            for (OcrImage ocrImage : ((ViewState) getState()).getImages()) {
                // Flattens every image's selections into one list, so the Title check below spans
                // all images.
                selections.addAll(ocrImage.getOcrSelections());
            }
            if (!selections.isEmpty()) {
                Iterator iterator = selections.iterator();
                while (iterator.hasNext()) {
                    if (((OcrSelection) iterator.next()).getType() == RecipeSection.Title) {
                        hasTitle = true;
                        break;
                    }
                }
            }
            // Flags gets true only when no selection anywhere is a Title: two selections, neither
            // a Title, give Flags(true); no selections at all also give Flags(true).
            sendEffect(new ShowOcrMarkDialog(new Flags(!hasTitle)));
        } else if (event instanceof OnRetryClicked) {
            // Retry navigates with the full current image list rather than changing state.
            sendEffect(new NavigateToAddRecipeOcr((List) ((ViewState) getState()).getImages()));
        } else if (event instanceof OnAddPhotoClick) {
            sendEffect(new TakePhotoOrFile(((OnAddPhotoClick) event).getImageRequest()));
        } else {
            if (event instanceof OnImageCropped) {
                // A cropped image is wrapped in a one-element list so it reuses the same
                // NewImagesAdded change as a batch.
                setState(StateReducer.reduce((ViewState) getState(), new NewImagesAdded(Helpers.toSingletonList(((OnImageCropped) event).getImageUri()))));
            } else if (event instanceof OnImageEdited) {
                setState(StateReducer.reduce((ViewState) getState(), new ImageEdited(((OnImageEdited) event).getPosition(), ((OnImageEdited) event).getImageUri())));
            } else if (event instanceof OnNewImagesAdded) {
                ArrayList<Uri> imagesUri = ((OnNewImagesAdded) event).imagesUri;
                // An empty list does nothing; two or more URIs are added to state at once, and
                // exactly one is sent to cropping under "ocrPhotoKey", a different key from the
                // "ocr_edit_photo_key" used when editing an existing image.
                if (!imagesUri.isEmpty()) {
                    if (imagesUri.size() > 1) {
                        setState(StateReducer.reduce((ViewState) getState(), new NewImagesAdded(imagesUri)));
                    } else {
                        // A single image goes through cropping first
                        sendEffect(new NavigateToCropImageFragment(imagesUri.get(0), "ocrPhotoKey"));
                    }
                }
            } else if (event instanceof OnSelectionChanged2) {
                setState(StateReducer.reduce((ViewState) getState(), new OnSelectionChanged(((OnSelectionChanged2) event).getNewOcrImage())));
                // Any selection change disables saving until a later OnActiveSelectionChanged recomputes
                // it.
                sendEffect(new ChangeTopToolbarSaveButtonState(false));
            } else if (event instanceof OnActiveSelectionChanged) {
                OcrSelection ocrSelection = ((OnActiveSelectionChanged) event).getOcrSelection();
                // The bottom toolbar receives the selection as is, including null.
                sendEffect(new ChangeBottomToolbarState(ocrSelection));
                markTutorialShown(CloseableInfoType.OcrMakeSelectionInfo);
                // Saving is allowed only when no selection is active and some image has selections
                boolean isSaveEnabled = false;
                // Example: a null selection with images holding zero and two selections enables
                // saving; any non-null selection leaves it disabled.
                if (ocrSelection == null) {
                    List images = ((ViewState) getState()).getImages();
                    if (!images.isEmpty()) {
                        Iterator iterator = images.iterator();
                        while (iterator.hasNext()) {
                            if (!((OcrImage) iterator.next()).getOcrSelections().isEmpty()) {
                                isSaveEnabled = true;
                                break;
                            }
                        }
                    }
                }
                sendEffect(new ChangeTopToolbarSaveButtonState(isSaveEnabled));
            } else if (event instanceof OnSelectionRemoved2) {
                // The bottom toolbar is reset to null before the selection is removed from state.
                sendEffect(new ChangeBottomToolbarState(null));
                setState(StateReducer.reduce((ViewState) getState(), new OnSelectionRemoved(((OnSelectionRemoved2) event).getSelectionId())));
            } else if (!(event instanceof OnTryToShowCloseableInfoView)) {
                if (event instanceof OnMarkDialogItemSelected) {
                    markTutorialShown(CloseableInfoType.OcrPhotosTutorial);
                    sendEffect(new HandleNewSelection(((OnMarkDialogItemSelected) event).getSelectionType()));
                } else if (!(event instanceof OnCloseableViewCloseIconClick)) {
                    throw new NoWhenBranchMatchedException();
                } else {
                    markTutorialShown(((OnCloseableViewCloseIconClick) event).getType());
                }
            } else {
                // Reads the stored flag for the type and sends ShowCloseableInfoView only while it
                // is false, so once markTutorialShown has stored true for that type nothing is
                // sent.
                CloseableInfoType closeableInfoType = ((OnTryToShowCloseableInfoView) event).getType();
                boolean isClosed;
                switch (closeableInfoType) {
                    case OcrPhotosTutorial: {
                        isClosed = AppPreferences.INSTANCE.isOcrPhotosTutorialClosed();
                        break;
                    }
                    case OcrMakeSelectionInfo: {
                        isClosed = AppPreferences.INSTANCE.isOcrMakeSelectionInfoClosed();
                        break;
                    }
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                if (!isClosed) {
                    sendEffect(new ShowCloseableInfoView(closeableInfoType));
                }
            }
        }
    }
}
