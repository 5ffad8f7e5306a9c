/*
 * List item for executors content that uses a fixed layout resource.
 */
package app.content3;

import app.content2.ContentItem;

import pl.obsalix.smaker.R;

public final class ExecutorsItem extends ContentItem {

    public final String title;
    public final int layoutId = R.layout.item_content_executors;

    public ExecutorsItem(ExecutorsContentData executorsContentData) {
        super(executorsContentData);
        // The content id is computed once here from getUniqueId with an empty argument and is
        // returned unchanged afterwards.
        this.title = getUniqueId("");
    }

    @Override
    public String getContentId() {
        return this.title;
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }
}
