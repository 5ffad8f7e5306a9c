/*
 * One callable type serves several fragment callbacks, chosen by caseIndex at construction. Index
 * 0 builds the view model factory from the fragment's arguments; every other index forwards one
 * event to the fragment's view model and returns Unit.INSTANCE. Positional cases read
 * fragment.currentPosition when invoke runs, not when the callback is created, so they act on
 * whichever item is current at that moment.
 */
package pl.obsalix.smaker.ocr.ocrfiles;

import common.Unit;
import app.functions2.NullaryFunction;

public final class OcrListCallback implements NullaryFunction {
    public final int caseIndex;
    public final OcrListFragment fragment;
    public OcrListCallback(OcrListFragment ocrListFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = ocrListFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                // Casts the delegate's value to OcrListFragmentArgs and hands its ocrListBundle to
                // a new OcrViewModelFactory.
                return new OcrViewModelFactory(((OcrListFragmentArgs) this.fragment.ocrSharedViewModelDelegate.getValue()).ocrListBundle, 0);
            case 1:
                this.fragment.getViewModel().handleEvent(OnSelectionsChanged.INSTANCE);
                return Unit.INSTANCE;
            case 2: {
                OcrListFragment ocrListFragment = this.fragment;
                ocrListFragment.getViewModel().handleEvent(new OnRemoveIconClick(ocrListFragment.currentPosition));
                return Unit.INSTANCE;
            }
            case 3: {
                OcrListFragment ocrListFragment = this.fragment;
                // A null selection makes the presenter clear the bottom toolbar and recompute the
                // save button; the photo is refreshed only after that event is handled.
                ocrListFragment.getViewModel().handleEvent(new SignOutCoroutine(null));
                ocrListFragment.refreshPhotoAt(ocrListFragment.currentPosition);
                return Unit.INSTANCE;
            }
            case 4:
                this.fragment.getViewModel().handleEvent(OnInit.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                this.fragment.getViewModel().handleEvent(OnRetryClicked.INSTANCE);
                return Unit.INSTANCE;
            default: {
                // Any index above 5, or a negative one, lands here and opens editing for the
                // current position.
                OcrListFragment ocrListFragment = this.fragment;
                ocrListFragment.getViewModel().handleEvent(new OnEditIconClicked(ocrListFragment.currentPosition));
                return Unit.INSTANCE;
            }
        }
    }
}
