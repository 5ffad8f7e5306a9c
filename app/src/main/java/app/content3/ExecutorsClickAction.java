/*
 * Deferred click handler for executors content. When invoked, it builds one navigation event from
 * the item's recipeId and contentType, passes it to the host callback and returns Unit. The kind
 * chosen at construction selects which event is sent.
 */
package app.content3;

import kotlin.Unit;
import app.functions2.NullaryFunction;

import pl.obsalix.smaker.reader.content.ContentCallback;
import pl.obsalix.smaker.reader.content.item.executors.ExecutorsContentView;
import pl.obsalix.smaker.reader.gallery.ExecutorsPhotoGalleryBundle;
import pl.obsalix.smaker.reader.slider.ExecutorAvatarPlaceholderClick;
import pl.obsalix.smaker.reader.slider.PhotoGalleryClickAction;

public final class ExecutorsClickAction implements NullaryFunction {
    /**
     * 0 sends an avatar placeholder click; every other value opens the photo gallery.
     */
    public final int kind;
    public final ContentCallback host;
    public final ExecutorsContentData item;

    public ExecutorsClickAction(ContentCallback host, ExecutorsContentData item, int i) {
        this.kind = i;
        this.host = host;
        this.item = item;
    }

    @Override // app.functions2.NullaryFunction
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        ExecutorsContentData item = this.item;
        ContentCallback host = this.host;
        switch (i) {
            case 0:
                int i2 = ExecutorsContentView.defaultStyle;
                host.handle(new ExecutorAvatarPlaceholderClick(item.getRecipeId(), item.getContentType()));
                return unit;
            default:
                int i3 = ExecutorsContentView.defaultStyle;
                // The gallery bundle carries the same recipeId and contentType as the avatar case,
                // with its remaining arguments fixed.
                host.handle(new PhotoGalleryClickAction(new ExecutorsPhotoGalleryBundle(item.getRecipeId(), item.getContentType(), java.util.Collections.emptyList())));
                return unit;
        }
    }
}
