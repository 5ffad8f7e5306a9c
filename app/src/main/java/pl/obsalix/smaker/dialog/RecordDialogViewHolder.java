/*
 * Dialog list row built from a LabelBinding. It uses the label view as its root and keeps the
 * binding.
 */
package pl.obsalix.smaker.dialog;

import app.binding.LabelBinding;

@SuppressWarnings("WeakerAccess")
public final class RecordDialogViewHolder extends DialogViewHolder {
    public final LabelBinding binding;
    @SuppressWarnings("WeakerAccess")
    public RecordDialogViewHolder(LabelBinding binding) {
        super(binding.label);
        this.binding = binding;
    }
}
