/*
 * Dialog list click handler: the clicked position indexes a list of Pair items, and the
 * second value of that pair is run as a no-argument function.
 */
package pl.obsalix.smaker.utils;

import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class ItemClickListener implements DialogInterface.OnClickListener {

    public final int action;
    public final List items;

    public ItemClickListener(List list, int i) {
        action = i;
        items = list;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (action) {
            case 0:
                Function0 o = (Function0) ((Pair) items.get(i)).getSecond();
                o.invoke();
                return;
            // Same lookup as case 0, but the list is cast to ArrayList, so any other List type
            // throws ClassCastException; in both branches a position outside the list throws
            // IndexOutOfBoundsException.
            default:
                Function0 o2 = (Function0) ((Pair) ((ArrayList) items).get(i)).getSecond();
                o2.invoke();
                return;
        }
    }
}
