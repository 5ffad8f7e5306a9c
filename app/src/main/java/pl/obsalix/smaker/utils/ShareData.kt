/*
 * Groups a shareable item's content type, title and URL.
 */
package pl.obsalix.smaker.utils

import content.ContentListType

data class ShareData(val shareableContentType : ContentListType, val title : String, val url : String)
