/*
 * A page of items with an item count and an optional next key.
 */
package pl.obsalix.backend.paging;

import java.util.List;

public interface PagingPage {
    Integer getNextKey();
    int getItemCount();
    List getItems();
}
