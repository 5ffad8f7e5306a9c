/*
 * Placeholder list item for a content description, bound to the item_content_description_shimmer
 * layout. Its content id is the getUniqueId("") result taken once in the constructor, so
 * getContentId returns the same string for the item's whole life.
 */
package app.shimmer;

import pl.obsalix.smaker.R;

import app.content2.ContentItem;

public final class ShimmerDescriptionItem extends ContentItem {
    public final int layoutRes;
    public final String description;

    public ShimmerDescriptionItem(DescriptionShimmerData descriptionShimmerData) {
        super(descriptionShimmerData);
        this.layoutRes = R.layout.item_content_description_shimmer;
        this.description = getUniqueId("");
    }

    @Override // app.content2.ContentItem
    public final String getContentId() {
        return this.description;
    }

    @Override // app.content2.ContentItem
    public final int getLayoutId() {
        return this.layoutRes;
    }
}
