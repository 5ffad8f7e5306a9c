/*
 * Holds the label binding and click callback for one clickable suggestion row.
 */
package pl.obsalix.smaker.dialog

import pl.obsalix.smaker.cookbooks.edit.EditCallbackDispatcher
import app.binding.LabelBinding

class RecordViewHolder(
    val binding: LabelBinding,
    val onClick: EditCallbackDispatcher
) : DialogViewHolder(binding.label)
