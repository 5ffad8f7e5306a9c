/*
 * Abstract FrameLayout base that also implements c0_2. Subclasses supply bind, which receives
 * article content data, a ContentCallback and a d0_2 value.
 */
package app.content2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.c0_2;
import androidx.lifecycle.d0_2;

import pl.obsalix.smaker.reader.content.ContentCallback;

public abstract class LifecycleFrameLayout extends FrameLayout implements c0_2 {
    public abstract void bind(ArticleContentData articleContentData, ContentCallback contentCallback, d0_2 lifecycle);

    public LifecycleFrameLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
