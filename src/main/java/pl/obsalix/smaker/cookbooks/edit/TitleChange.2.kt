/*
 * Carries a possibly null title as an immutable value compared by content.
 */
package pl.obsalix.smaker.cookbooks.edit

data class TitleChange(val value: String?) : com.bumptech.glide.c_2()
