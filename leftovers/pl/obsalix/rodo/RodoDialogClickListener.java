/*
 * Reacts to a button in a RodoActivity dialog, with the action chosen by the type given at
 * construction.
 */
package pl.obsalix.rodo;

import android.content.DialogInterface;

public final class RodoDialogClickListener implements DialogInterface.OnClickListener {

    public final int type;
    public final RodoActivity activity;

    public RodoDialogClickListener(RodoActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Type 0 retries: with a RodoView present it dismisses the dialog and reloads its
        // contentUrl, otherwise it closes the screen; any other type closes it directly.
        switch (type) {

            case 0: {
                if (activity.rodoView != null) {
                    dialog.dismiss();
                    activity.rodoView.reloadContent(activity.rodoView.contentUrl);
                }
                else
                    activity.closeRodo();
                break;
            }

            default: {
                int defaultResult = RodoActivity.DEFAULT_RESULT;
                activity.closeRodo();
                break;
            }

        }
    }

}
