/*
 * One listener class serves three click targets of an AgreementsView, chosen by kind. Every branch
 * acts on the stored view's binding and ignores the View passed to onClick.
 */
package app.common;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.binding.AgreementsBinding;

import pl.obsalix.smaker.R;
import pl.obsalix.smaker.accountlogin.AgreementsView;

public final class AgreementsClickListener implements View.OnClickListener {
    public final int kind;
    public final AgreementsView view;

    public AgreementsClickListener(AgreementsView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // Kind 0 flips mainCheckBox, so a click on whatever this listener is attached to
            // toggles it.
            case 0:
                CompoundButton checkBox = this.view.binding.mainCheckBox;
                checkBox.setChecked(!checkBox.isChecked());
                break;
            case 1:
                AgreementsView agreements = this.view;
                // Kind 1 makes newsletters depend on the agreement. newslettersCheckBox is enabled
                // only while agreementCheckBox is checked, and it is cleared when the agreement is
                // unchecked, so it never stays checked without the agreement.
                agreements.binding.newslettersCheckBox.setEnabled(agreements.binding.agreementCheckBox.isChecked());
                AgreementsView agreements3 = this.view;
                if (!agreements3.binding.agreementCheckBox.isChecked()) {
                    agreements3.binding.newslettersCheckBox.setChecked(false);
                }
                return;
            default:
                AgreementsBinding binding = this.view.binding;
                TextView description = binding.description;
                ImageView arrow = binding.arrow;
                TextView description1 = binding.description;
                // Any other kind toggles the description. Integer.MAX_VALUE marks it as expanded,
                // so a click then limits it to 4 lines and shows the down arrow; otherwise it
                // expands fully and shows the up arrow.
                if (description.getMaxLines() == Integer.MAX_VALUE) {
                    description1.setMaxLines(4);
                    arrow.setImageResource(R.drawable.ic_arrow_down);
                } else {
                    description1.setMaxLines(Integer.MAX_VALUE);
                    arrow.setImageResource(R.drawable.ic_arrow_up);
                }
                return;
        }
    }
}
