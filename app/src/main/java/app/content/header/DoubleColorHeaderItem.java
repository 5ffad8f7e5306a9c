/*
 * List item that always uses the double-color text header layout. Its content id is what
 * getUniqueId returns for an empty string, computed once in the constructor.
 */
package app.content.header;

import app.content2.ContentItem;

import pl.obsalix.smaker.R;

public final class DoubleColorHeaderItem extends ContentItem {

    public final int layoutId;

    @Override
    public final int getLayoutId() {
        return layoutId;
    }

    public DoubleColorHeaderItem(DoubleColorTextHeaderContentData data) {
        super(data);
        layoutId = R.layout.item_content_double_color_text_header;
        title = getUniqueId("");
    }

    public final String title;

    @Override
    public final String getContentId() {
        return title;
    }
}
