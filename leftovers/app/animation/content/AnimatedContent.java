/*
 * Animated content that can create its keyframe content, list its items and report whether it is
 * hidden.
 */
package app.animation.content;

import app.animation.keyframe.GalleryItemType;

import java.util.List;

public interface AnimatedContent {
    GalleryItemType createContent();

    List getItems();

    boolean isHidden();
}
