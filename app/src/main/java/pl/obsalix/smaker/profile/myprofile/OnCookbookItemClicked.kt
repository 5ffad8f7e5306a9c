/*
 * Event for a tapped cookbook; toString also prints it as OnItemClicked.
 */
package pl.obsalix.smaker.profile.myprofile

import pl.obsalix.backend.pojo.cookbook.Cookbook

data class OnCookbookItemClicked(val preview: Cookbook) : MyProfileEvent() {
    override fun toString(): String = "OnItemClicked(preview=$preview)"
}
