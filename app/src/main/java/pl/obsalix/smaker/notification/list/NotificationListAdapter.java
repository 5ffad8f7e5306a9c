/*
 * Paging adapter that turns each Item into one of two row kinds. The view type is
 * the item's NotificationItemType ordinal. j turns that ordinal back into a type to build the
 * matching holder, and h fills it. Notification rows get the Notification2 payload and date rows
 * get a formatted LocalDate. NotificationItemDiffCallback.instance is passed to the superclass for
 * comparing items.
 */
package pl.obsalix.smaker.notification.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import kotlin.NoWhenBranchMatchedException;

import notification.Notification2;

import app.binding.ItemViewHolderBinding;
import app.binding.ProfileSimpleItemBinding;

import pl.obsalix.smaker.R;

public final class NotificationListAdapter extends PagingDataAdapter {
    /**
     * The pattern gives a two-digit day, a two-digit month and a four-digit year, separated by
     * dots.
     */
    public static final DateTimeFormatter DATE_FORMATTER = DateTimeFormatter.ofPattern("dd.MM.yyyy");

    /**
     * Shared with every notification holder that j creates; date holders never receive it.
     */
    public final ItemClickHandler actionHandler;

    public NotificationListAdapter(ItemClickHandler actionHandler) {
        super(NotificationItemDiffCallback.INSTANCE);
        this.actionHandler = actionHandler;
    }

    @Override
    public final int getItemViewType(int position) {
        // A null item or a null type falls back to Notification's ordinal, 0, so such rows are
        // built with the notification layout.
        Item p = (Item) getItem(position);
        if (p != null) {
            NotificationItemType type = p.getType();
            if (type != null) {
                return type.ordinal();
            }
        }
        return NotificationItemType.Notification.ordinal();
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        NotificationViewHolder2 coreHolder = (NotificationViewHolder2) holder;
        Item p = ((Item) getItem(position));

        // Notification rows receive the data cast to Notification2, or null when the item is null.
        // The cast throws ClassCastException if the data holds another type.
        if (coreHolder instanceof NotificationViewHolder) {
            NotificationViewHolder nholder = (NotificationViewHolder)coreHolder;
            
            ((NotificationView) nholder.getBinding().rootView).setData(((Notification2)(p != null ? p.getData() : null)));
        }
        else if (coreHolder instanceof DateItemViewHolder) {
            DateItemViewHolder dholder = (DateItemViewHolder)coreHolder;
            LocalDate d = (LocalDate) (p != null ? p.getData() : null);
            
            // A null date leaves the label's text unchanged.
            if (d != null) {
               dholder.getBinding().label.setText(d.format(DATE_FORMATTER));
            }
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType must be an ordinal returned by e; any value outside 0..1 throws
        // ArrayIndexOutOfBoundsException here.
        NotificationItemType t = NotificationItemType.values()[viewType];
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (t) {
            case Notification: {
                View view = inflater.inflate(R.layout.list_item_notification, parent, false);
                // A null inflated root is reported under the name rootView.
                if (view == null) {
                    throw new NullPointerException("rootView");
                }
                return new NotificationViewHolder(
                    new ItemViewHolderBinding((NotificationView) view, 27),
                    this.actionHandler
                );
            }
            case Date: {
                View view = inflater.inflate(R.layout.list_item_notification_date, parent, false);
                // Looks up the date label inside the inflated row. If it is absent, the error
                // carries the resource name of R.id.date.
                TextView label = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.date);
                if (label == null) {
                    throw new NullPointerException("Missing required view with ID: "
                            .concat(view.getResources().getResourceName(R.id.date)));
                }
                return new DateItemViewHolder(new ProfileSimpleItemBinding((ConstraintLayout) view, label, 1));
            }
        }
        // Reached only if t matches neither case, which the two current constants rule out.
        throw new NoWhenBranchMatchedException();
    }
}
