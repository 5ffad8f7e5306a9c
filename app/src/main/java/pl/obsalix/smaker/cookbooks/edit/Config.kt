/*
 * Maps list positions to item types: only position 0 of a cookbook with isMine true and isLocal
 * false is a Header; everything else is content.
 */
package pl.obsalix.smaker.cookbooks.edit

import pl.obsalix.backend.pojo.cookbook.Cookbook

internal data class Config(val cookbook: Cookbook) {

  fun itemTypeAt(position: Int): EditItemType {
    return when {
      position == 0 && cookbook.isMine && !cookbook.isLocal -> EditItemType.Header
      else -> EditItemType.ContentItem
    }
  }

}
