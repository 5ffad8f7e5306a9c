/*
 * A button made of a text label and an SVG image, both looked up by id once inflation finishes;
 * setText and setButtonImage forward to them.
 */
package pl.obsalix.smaker.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caverock.androidsvg.SVGImageView;

import pl.obsalix.smaker.R;

public class TransparentButtonView extends RelativeLayout {

    private TextView label;
    private SVGImageView icon;

    public TransparentButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TransparentButtonView(Context context) {
        super(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    private void bindViews() {
        // Forces the view visible every time inflation finishes, whatever visibility the layout
        // declared.
        setVisibility(View.VISIBLE);
        label = ((TextView) findViewById(R.id.transparentButtonTextView));
        icon = ((SVGImageView) findViewById(R.id.transparentButtonImageView));
    }

    /**
     * Loads the named asset through SVGImageView.setImageAsset; icon is bound only after
     * onFinishInflate, so calls before that reach a null field.
     */
    public void setButtonImage(String assetName) {
        icon.setImageAsset(assetName);
    }

    public void setText(String text) {
        label.setText(text);
    }

}
