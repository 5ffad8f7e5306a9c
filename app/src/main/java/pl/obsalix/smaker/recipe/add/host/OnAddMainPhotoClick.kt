/*
 * Form event carrying one photo key string, with data-class equality.
 */
package pl.obsalix.smaker.recipe.add.host

import pl.obsalix.smaker.recipe.add.host.HostFormEvent

data class OnAddMainPhotoClick(
        val photoKey: String
) : HostFormEvent()
