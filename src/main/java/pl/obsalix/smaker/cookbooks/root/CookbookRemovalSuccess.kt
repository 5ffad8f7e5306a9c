/*
 * Data class that carries the Cookbook that was removed successfully as an e_2 event.
 */
package pl.obsalix.smaker.cookbooks.root

import com.facebook.appevents.cloudbridge.e_2
import pl.obsalix.backend.pojo.cookbook.Cookbook

data class CookbookRemovalSuccess(val item: Cookbook) : e_2() {

    override fun toString(): String = "RemovalSuccess(item=$item)"
}
