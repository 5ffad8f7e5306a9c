/*
 * View binding for edit_dialog.xml: holds its root and the child views that callers use.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import pl.obsalix.smaker.R;

public final class EditDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final Button buttonCancel;
    @NonNull
    public final Button buttonSave;
    @NonNull
    public final TextInputEditText editText;
    @NonNull
    public final View label;
    @NonNull
    public final TextInputLayout type;
    @NonNull
    public final TextView nameInput;
    @NonNull
    public final View buttonAdd;
    @NonNull
    public final View selectInput;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final View editName;
    @NonNull
    public final View buttonSecondary;
    @NonNull
    public final View presenter;
    @NonNull
    public final View context;
    @NonNull
    public final View notification;
    @NonNull
    public final View plannerItem;
    @NonNull
    public final View list;
    @NonNull
    public final View recipe;
    @NonNull
    public final View allItemsToggle;
    @NonNull
    public final View confirmButton;
    @NonNull
    public final TextView textInput;
    @NonNull
    public final TextView shoppingDialogEdittext;
    @NonNull
    public final View shoppingDialogConfirm;

    public EditDialogBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button buttonCancel,
            @NonNull Button buttonSave,
            @NonNull TextInputEditText editText,
            @NonNull View label,
            @NonNull TextInputLayout type
    ) {
        this.rootView = rootView;
        this.buttonCancel = buttonCancel;
        this.buttonSave = buttonSave;
        this.editText = editText;
        this.label = label;
        this.type = type;
        this.nameInput = rootView.findViewById(R.id.nameInput);
        this.buttonAdd = rootView.findViewById(R.id.buttonAdd);
        this.selectInput = rootView.findViewById(R.id.selectInput);
        this.title = rootView.findViewById(R.id.title);
        this.inputLayout = rootView.findViewById(R.id.inputLayout);
        this.editName = rootView.findViewById(R.id.editName);
        this.buttonSecondary = rootView.findViewById(R.id.buttonSecondary);
        this.presenter = rootView.findViewById(R.id.presenter);
        this.context = rootView.findViewById(R.id.context);
        this.notification = rootView.findViewById(R.id.notification);
        this.plannerItem = rootView.findViewById(R.id.plannerItem);
        this.list = rootView.findViewById(R.id.list);
        this.recipe = rootView.findViewById(R.id.recipe);
        this.allItemsToggle = rootView.findViewById(R.id.allItemsToggle);
        this.confirmButton = rootView.findViewById(R.id.confirmButton);
        this.textInput = rootView.findViewById(R.id.textInput);
        this.shoppingDialogEdittext = rootView.findViewById(R.id.shoppingDialogEdittext);
        this.shoppingDialogConfirm = rootView.findViewById(R.id.shoppingDialogConfirm);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
