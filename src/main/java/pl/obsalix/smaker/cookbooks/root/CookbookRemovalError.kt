/*
 * Data class that carries a Cookbook together with the Throwable raised while removing it, as an
 * e_2 event.
 */
package pl.obsalix.smaker.cookbooks.root

import com.facebook.appevents.cloudbridge.e_2
import pl.obsalix.backend.pojo.cookbook.Cookbook

data class CookbookRemovalError(val item: Cookbook, val throwable: Throwable) : e_2() {

    override fun toString(): String = "RemovalError(item=$item, throwable=$throwable)"
}
