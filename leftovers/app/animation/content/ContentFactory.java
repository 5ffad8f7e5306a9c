/*
 * ValueHolder that wraps a list. On createContent it builds one of three keyframe content types,
 * chosen by the kind given at construction, and passes the held list along.
 */
package app.animation.content;

import app.model.ValueHolder;

import app.animation.keyframe.CompleteSignUpContinuation;
import app.animation.keyframe.ContentsSliderEvent;
import app.animation.keyframe.GalleryItemType;
import app.animation.keyframe.OcrSelectionView;

import java.util.List;

public final class ContentFactory extends ValueHolder {
    public final int kind;

    public ContentFactory(List list, int i) {
        super(list, 8);
        this.kind = i;
    }

    @Override
    public final GalleryItemType createContent() {
        // Kinds 0 and 2, and any kind above 5, build OcrSelectionView with second argument 0, 1
        // and 2. Kinds 1, 3 and 4 build CompleteSignUpContinuation with 0, 1 and 2, and kind 5
        // builds ContentsSliderEvent.
        switch (this.kind) {
            case 0:
                // Each call creates a new object, so callers never share content.
                return new OcrSelectionView((List) value, 0);
            case 1:
                return new CompleteSignUpContinuation((List) value, 0);
            case 2:
                return new OcrSelectionView((List) value, 1);
            case 3:
                return new CompleteSignUpContinuation((List) value, 1);
            case 4:
                return new CompleteSignUpContinuation((List) value, 2);
            case 5:
                return new ContentsSliderEvent((List) value);
            default:
                return new OcrSelectionView((List) value, 2);
        }
    }
}
