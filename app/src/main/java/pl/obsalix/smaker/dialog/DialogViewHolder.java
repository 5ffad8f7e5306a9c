/*
 * Abstract RecyclerView holder base that the empty, record and loading dialog rows all extend.
 */
package pl.obsalix.smaker.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings("WeakerAccess")
public abstract class DialogViewHolder extends RecyclerView.ViewHolder {

    @SuppressWarnings("WeakerAccess")
    public DialogViewHolder(View itemView) {
        super(itemView);
    }
}
