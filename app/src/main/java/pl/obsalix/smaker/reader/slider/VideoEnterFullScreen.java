/*
 * Slider event holding the web video view that enters full screen. Equality and hashing defer to
 * that view's own equals and hashCode.
 */
package pl.obsalix.smaker.reader.slider;

import pl.obsalix.smaker.reader.content.item.video.WebVideoContentView;

public final class VideoEnterFullScreen extends SliderEvent {
    public final WebVideoContentView fullscreenComponent;

    public VideoEnterFullScreen(WebVideoContentView webVideoContentView) {
        this.fullscreenComponent = webVideoContentView;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Dereferences fullscreenComponent, so a null view would throw here and in hashCode.
        return (obj instanceof VideoEnterFullScreen) && this.fullscreenComponent.equals(((VideoEnterFullScreen) obj).fullscreenComponent);
    }

    @Override
    public final int hashCode() {
        return this.fullscreenComponent.hashCode();
    }

    @Override
    public final String toString() {
        return "VideoEnterFullScreen(fullscreenComponent=" + this.fullscreenComponent + ")";
    }
}
