/*
 * Abstract FrameLayout base that also implements LifecycleObserver. Subclasses supply bind, which receives
 * article content data, a ContentCallback and a LifecycleOwner value.
 */
package app.content2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import pl.obsalix.smaker.reader.content.ContentCallback;

public abstract class LifecycleFrameLayout extends FrameLayout implements LifecycleObserver {
    public abstract void bind(ArticleContentData articleContentData, ContentCallback contentCallback, LifecycleOwner lifecycle);

    public LifecycleFrameLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
