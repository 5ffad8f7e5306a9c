/*
 * Keeps an edit dialog's confirm button enabled only while its text input holds non-blank text,
 * and rechecks after every edit. The watcher reads the text back from the binding rather than from
 * the Editable it is passed, so the check matches whatever the input shows at that moment. The
 * mode is fixed at construction, and the one-argument constructor always uses mode 0.
 */
package pl.obsalix.smaker.shopping.edit;

import android.text.Editable;
import android.text.TextWatcher;

import app.binding.EditDialogBinding;
import pl.obsalix.smaker.shopping.root.ShoppingRootFragment;
import kotlin.text.StringsKt;

public final class ShoppingEditTextWatcher implements TextWatcher {
    public final EditDialogBinding binding;
    public final int mode;

    public ShoppingEditTextWatcher(EditDialogBinding binding, ShoppingRootFragment fragment, int mode) {
        this.mode = mode;
        this.binding = binding;
    }

    private final void placeholderA(int start, int before, int count, CharSequence s) {
    }

    private final void placeholderB(int start, int before, int count, CharSequence s) {
    }

    private final void placeholderC(int start, int before, int count, CharSequence s) {
    }

    private final void placeholderD(int start, int before, int count, CharSequence s) {
    }

    private final void placeholderE(int start, int before, int count, CharSequence s) {
    }

    private final void placeholderF(int start, int before, int count, CharSequence s) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every mode applies the same rule: text that isBlank reports as blank
        // disables the button, and any other text enables it.
        switch (mode) {
            case 0:
                EditDialogBinding binding = this.binding;
                // String.valueOf(Object) turns a null getText() result into the text "null", so
                // the blank check never receives null.
                binding.shoppingDialogConfirm.setEnabled(!StringsKt.isBlank(String.valueOf(binding.shoppingDialogEdittext.getText())));
                return;
            case 1:
                EditDialogBinding binding2 = this.binding;
                binding2.shoppingDialogConfirm.setEnabled(!StringsKt.isBlank(String.valueOf(binding2.shoppingDialogEdittext.getText())));
                return;
            default:
                EditDialogBinding binding3 = this.binding;
                binding3.shoppingDialogConfirm.setEnabled(!StringsKt.isBlank(String.valueOf(binding3.shoppingDialogEdittext.getText())));
                return;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int before, int count) {
        int i = this.mode;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        int i = this.mode;
    }

    /**
     * Convenience constructor that takes no fragment and fixes the mode at 0.
     */
    public ShoppingEditTextWatcher(EditDialogBinding binding) {
        this.mode = 0;
        this.binding = binding;
    }
}
