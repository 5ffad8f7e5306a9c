/*
 * Bundles the preview item, lifecycle owner and slider view model that one content view group
 * needs to load and bind.
 */
package pl.obsalix.smaker.reader.content

import androidx.lifecycle.LifecycleOwner
import pl.obsalix.backend.pojo.preview.ContentPreview
import pl.obsalix.smaker.reader.slider.ContentsSliderViewModel

data class ContentViewGroupData(val item: ContentPreview,
                                val lifecycleOwner: LifecycleOwner,
                                val viewModel: ContentsSliderViewModel) {
}
