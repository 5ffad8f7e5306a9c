/*
 * Looks up the share and favourite TransparentButtonView children by id once inflation finishes,
 * then hands them out through getters. setShareContent forwards a label and an image asset name to
 * the share button.
 */
package pl.obsalix.smaker.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import pl.obsalix.smaker.R;

public class RecipeDetailsBottomView extends LinearLayout {

    private TransparentButtonView shareButton;
    private TransparentButtonView favouriteButton;

    public RecipeDetailsBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecipeDetailsBottomView(Context context) {
        super(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The children exist only after inflation completes, so setShareContent and both getters
        // need onFinishInflate to have run first.
        findButtons();
    }

    private void findButtons() {
        shareButton = (TransparentButtonView) findViewById(R.id.transparent_share_button);
        favouriteButton = (TransparentButtonView) findViewById(R.id.transparent_favourite_button);
    }

    public void setShareContent(String shareText, String shareImageAsset) {
        shareButton.setText(shareText);
        shareButton.setButtonImage(shareImageAsset);
    }

    public TransparentButtonView getShareButton() {
        return shareButton;
    }

    public TransparentButtonView getFavouriteButton() {
        return favouriteButton;
    }
}
