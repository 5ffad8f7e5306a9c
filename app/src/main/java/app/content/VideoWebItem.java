/*
 * Content list item for web video, using a fixed layout and an ID derived from the embed URL.
 */
package app.content;

import app.content2.ContentItem;

import pl.obsalix.smaker.R;

public final class VideoWebItem extends ContentItem {

    public final int layoutId = R.layout.item_content_video_web;
    public final String title;

    public VideoWebItem(WebVideoContentData data) {
        super(data);

        // getContentId returns this value, so the item's ID is fixed from embedApiUrl at
        // construction.
        title = getUniqueId(data.getEmbedApiUrl());
    }

    @Override
    public final int getLayoutId() {
        return layoutId;
    }

    @Override
    public final String getContentId() {
        return title;
    }
}
