/*
 * Content list item holding the "see more comments" footer.
 */
package app.content.footer

import app.content2.ContentItem
import pl.obsalix.smaker.R

class FooterWrapper(data: FooterModel) : ContentItem(data) {
    override val contentId: String = getUniqueId("")
    override val layoutId: Int = R.layout.item_content_see_more_comments
}
