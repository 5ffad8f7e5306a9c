/*
 * Data class that carries the Cookbook whose deletion was approved as an e_2 event.
 */
package pl.obsalix.smaker.cookbooks.root

import com.facebook.appevents.cloudbridge.e_2
import pl.obsalix.backend.pojo.cookbook.Cookbook

data class CookbookDeleteApprove(val item: Cookbook) : e_2() {

    override fun toString(): String = "OnDeleteApprove(item=$item)"
}
