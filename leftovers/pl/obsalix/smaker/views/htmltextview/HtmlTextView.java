/*
 * Renders an HTML string as styled, tappable text and picks how embedded images are fetched by
 * whether the content is local. Remote content uses a ViewImageGetter bound to this view, and
 * local content uses a ContextImageGetter. List tags go to a ListTagHandler built with the given
 * id.
 */
package pl.obsalix.smaker.views.htmltextview;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

public class HtmlTextView extends BaseTextView {

    public HtmlTextView(Context context, AttributeSet attrs,
                        int defStyle) {
        super(context, attrs, defStyle);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HtmlTextView(Context context) {
        super(context);
    }

    public void setHtml(String html, boolean isLocal, int listTagId) {
        Html.ImageGetter imageGetter;
        if (!isLocal) {
            imageGetter = new ViewImageGetter(this, this.getContext());
        } else {
            imageGetter = new ContextImageGetter(this.getContext());
        }

        setText(Html.fromHtml(html, imageGetter, new ListTagHandler(listTagId)));
        // Without LinkMovementMethod, the link spans from fromHtml would be shown but would not
        // react to taps.
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
