/*
 * Holder whose item view is the binding's label, kept with the binding.
 */
package app.profile.content;

import app.binding.LabelBinding;

public final class ProfileCardViewHolder extends ProfileBaseViewHolder {
    public final LabelBinding binding;

    public ProfileCardViewHolder(LabelBinding binding) {
        super(binding.label);
        this.binding = binding;
    }
}
