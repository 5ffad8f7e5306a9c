/*
 * Slider event holding the web video view that leaves full screen. Equality and hash follow that
 * view's own equals and hashCode.
 */
package pl.obsalix.smaker.reader.slider;

import pl.obsalix.smaker.reader.content.item.video.WebVideoContentView;

public final class VideoExitFullScreen extends SliderEvent {
    public final WebVideoContentView fullscreenComponent;

    public VideoExitFullScreen(WebVideoContentView webVideoContentView) {
        this.fullscreenComponent = webVideoContentView;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // fullscreenComponent must be non-null, because it is dereferenced here and in hashCode.
        return (obj instanceof VideoExitFullScreen) && this.fullscreenComponent.equals(((VideoExitFullScreen) obj).fullscreenComponent);
    }

    @Override
    public final int hashCode() {
        return this.fullscreenComponent.hashCode();
    }

    @Override
    public final String toString() {
        return "VideoExitFullScreen(fullscreenComponent=" + this.fullscreenComponent + ")";
    }
}
