/*
 * Single-method callback that receives a SliderState action to handle.
 */
package pl.obsalix.smaker.reader.content;

import pl.obsalix.smaker.reader.slider.SliderState;

public interface ContentCallback {
    void handle(SliderState proxy);
}
