/*
 * Click listener that turns a tap into a slider state sent to the fragment's view model. The
 * actionId fixed at construction picks the state, so each view gets its own listener instance.
 */
package pl.obsalix.smaker.reader.slider;

import android.view.View;

public final class SliderClickListener implements View.OnClickListener {
    public final int actionId;
    public final ContentsSliderFragment fragment;

    public SliderClickListener(ContentsSliderFragment contentsSliderFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = contentsSliderFragment;
    }

    @Override
    public final void onClick(View view) {
        // 0 means previous slide, 1 means next slide and 2 means share. Any other value, such as 3
        // or -1, falls to opening comments, so the code never rejects an id.
        switch (this.actionId) {
            case 0:
                ((ContentsSliderViewModel) this.fragment.getViewModel()).handleAction(PreviousSlideClick.instance);
                return;
            case 1:
                ((ContentsSliderViewModel) this.fragment.getViewModel()).handleAction(NextSlideClick.instance);
                return;
            case 2:
                ((ContentsSliderViewModel) this.fragment.getViewModel()).handleAction(ShareClick.instance);
                return;
            default:
                ((ContentsSliderViewModel) this.fragment.getViewModel()).handleAction(OpenCommentsClick.instance);
                return;
        }
    }
}
