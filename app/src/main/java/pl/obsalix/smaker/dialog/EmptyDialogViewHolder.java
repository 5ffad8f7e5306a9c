/*
 * Dialog list row that keeps no binding, only the view passed in.
 */
package pl.obsalix.smaker.dialog;

import android.view.View;

@SuppressWarnings("WeakerAccess")
public final class EmptyDialogViewHolder extends DialogViewHolder {
    @SuppressWarnings("WeakerAccess")
    public EmptyDialogViewHolder(View itemView) {
        super(itemView);
    }
}
