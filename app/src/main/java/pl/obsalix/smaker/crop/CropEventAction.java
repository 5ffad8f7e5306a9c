/*
 * Nullary callback that sends a fixed crop event to the fragment's view model when invoked and
 * then returns Unit. The kind given at construction chooses the event.
 */
package pl.obsalix.smaker.crop;

import app.functions2.NullaryFunction;
import kotlin.jvm.functions.Function0;

public final class CropEventAction implements NullaryFunction, Function0 {

    // selects which event is sent to the view model
    public final int kind;
    public final CropImageFragment fragment;

    public CropEventAction(CropImageFragment cropImageFragment, int kind) {
        this.kind = kind;
        this.fragment = cropImageFragment;
    }

    @Override
    public final Object invoke() {
        // Kind 1 sends CropRetryEvent. Kind 0 and every other value send CropDefaultEvent, so kind
        // 5, for example, sends the default event.
        switch (this.kind) {
            case 0:
                this.fragment.getViewModel().dispatch(CropDefaultEvent.instance);
                break;
            case 1:
                this.fragment.getViewModel().dispatch(CropRetryEvent.instance);
                break;
            default:
                this.fragment.getViewModel().dispatch(CropDefaultEvent.instance);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
