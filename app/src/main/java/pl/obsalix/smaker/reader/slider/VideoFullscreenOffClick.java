/*
 * Slider state raised when full screen is switched off for a web video view. Equality and hash
 * follow the view's own equals and hashCode, so both depend on that class.
 */
package pl.obsalix.smaker.reader.slider;

import pl.obsalix.smaker.reader.content.item.video.WebVideoContentView;

public final class VideoFullscreenOffClick extends SliderState {
    public final WebVideoContentView fullscreenComponent;

    public VideoFullscreenOffClick(WebVideoContentView webVideoContentView) {
        super(0);
        this.fullscreenComponent = webVideoContentView;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Dereferences fullscreenComponent, so it must not be null. The printed label below adds
        // an Event suffix to the class name.
        return (obj instanceof VideoFullscreenOffClick) && this.fullscreenComponent.equals(((VideoFullscreenOffClick) obj).fullscreenComponent);
    }

    @Override
    public final int hashCode() {
        return this.fullscreenComponent.hashCode();
    }

    @Override
    public final String toString() {
        return "VideoFullscreenOffClickEvent(fullscreenComponent=" + this.fullscreenComponent + ")";
    }
}
