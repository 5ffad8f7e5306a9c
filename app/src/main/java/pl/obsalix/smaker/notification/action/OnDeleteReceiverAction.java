/*
 * Supplies one shared, stateless ReceiverAction instance.
 */
package pl.obsalix.smaker.notification.action;

import androidx.annotation.Keep;

@Keep
public final class OnDeleteReceiverAction extends ReceiverAction {

    public static final OnDeleteReceiverAction INSTANCE = new OnDeleteReceiverAction();

    /**
     * The private constructor keeps INSTANCE the only object of this class.
     */
    private OnDeleteReceiverAction() {
    }
}
