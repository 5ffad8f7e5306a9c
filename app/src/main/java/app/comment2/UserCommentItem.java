/*
 * Content list item for one user comment, using the user-comment layout and an id derived from the
 * comment's id.
 */
package app.comment2;

import app.content2.ContentItem;

import pl.obsalix.smaker.R;

public final class UserCommentItem extends ContentItem {
    public final int layoutId = R.layout.item_content_user_comment;
    public final String subtitle;

    public UserCommentItem(UserCommentContentData data) {
        super(data);
        // The id is computed once and stored, so getContentId returns the same value every time.
        this.subtitle = getUniqueId(String.valueOf(data.getComment().getId()));
    }

    @Override
    public final String getContentId() {
        return this.subtitle;
    }

    @Override
    public final int getLayoutId() {
        return this.layoutId;
    }
}
