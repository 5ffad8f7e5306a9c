/*
 * Event wrapping the loaded CookBookEditDependencies as its result.
 */
package pl.obsalix.smaker.cookbooks.edit

import com.bumptech.glide.c_2

data class ContentLoaded(val result: CookBookEditDependencies) : c_2()
