/*
 * Slider state raised when full screen is switched on for a web video view. Equality and hash
 * follow the view's own equals and hashCode.
 */
package pl.obsalix.smaker.reader.slider;

import pl.obsalix.smaker.reader.content.item.video.WebVideoContentView;

public final class VideoFullscreenOnClick extends SliderState {
    public final WebVideoContentView fullscreenComponent;

    public VideoFullscreenOnClick(WebVideoContentView webVideoContentView) {
        super(0);
        this.fullscreenComponent = webVideoContentView;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Dereferences fullscreenComponent, so it must be non-null. The toString label adds an
        // Event suffix to the class name.
        return (obj instanceof VideoFullscreenOnClick) && this.fullscreenComponent.equals(((VideoFullscreenOnClick) obj).fullscreenComponent);
    }

    @Override
    public final int hashCode() {
        return this.fullscreenComponent.hashCode();
    }

    @Override
    public final String toString() {
        return "VideoFullscreenOnClickEvent(fullscreenComponent=" + this.fullscreenComponent + ")";
    }
}
