/*
 * Bundles a model, a connection object and a set of list and content factories for anchor,
 * position, scale, rotation, translation, size, stroke, fill, opacity and dash into one
 * ViewBindings value. All fields are final, so a config never changes after it is built.
 */
package app.animation.content;

import com.airbnb.lottie.i_2;
import com.airbnb.lottie.x_2;

import app.animation.drawing.GalleryItemType;

import app.animation.model.ViewBindings;

public final class ContentGroupConfig implements ViewBindings {
    public final ListContentFactory anchor;
    public final io.grpc.okhttp.internal.e_2 connection;
    public final ListContentFactory dash;
    public final ContentFactory stroke;
    public final ContentFactory opacity;
        public final ListContentFactory position;
        public final ListContentFactory scale;
        public final ListContentFactory translate;
        public final ListContentFactory rotate;
            public final ListContentFactory size;
            public final ListContentFactory fill;
    public final AnimatedContent model;
    public boolean dirty = false;

    public ContentGroupConfig() {
        // In this default config every part, the model included, is null, so anything reading a
        // field must handle null.
        this(null, null, null, null, null, null, null, null, null, null, null, null);
    }

    @Override
    public final GalleryItemType buildContent(x_2 drawable, i_2 composition, app.animation.layer.ViewBindings callback) {
        return null;
    }

    /**
     * Arguments come in a different order from the field declarations. For example, fill follows
     * stroke and comes before opacity, while size and dash come last.
     */
    public ContentGroupConfig(io.grpc.okhttp.internal.e_2 connection, AnimatedContent model, ContentFactory stroke, ListContentFactory fill, ContentFactory opacity,
                              ListContentFactory translate, ListContentFactory rotate, ListContentFactory scale, ListContentFactory anchor,
                              ListContentFactory position, ListContentFactory size, ListContentFactory dash) {
        this.connection = connection;
        this.model = model;
        this.stroke = stroke;
        this.fill = fill;
        this.opacity = opacity;
        this.translate = translate;
        this.rotate = rotate;
        this.scale = scale;
        this.anchor = anchor;
        this.position = position;
        this.size = size;
        this.dash = dash;
    }
}
