/*
 * Holds the add-photo button row's adapter and binding; the binding root must be a RelativeLayout
 * or the cast throws.
 */
package pl.obsalix.smaker.ocr.ocrfiles

import android.widget.RelativeLayout
import app.binding.ShoppingTileBinding

class TakePhotoOrFileViewHolder(
        val adapter: OcrListAdapter,
        val binding: ShoppingTileBinding,
) : OcrBaseViewHolder(binding.root as RelativeLayout)
