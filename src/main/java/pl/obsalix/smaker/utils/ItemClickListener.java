/*
 * Dialog list click handler: the clicked position indexes a list of Pair items, and the
 * second value of that pair is run as a no-argument function.
 */
package pl.obsalix.smaker.utils;

import android.content.DialogInterface;

import app.functions2.NullaryFunction;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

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
                NullaryFunction o = (NullaryFunction) ((Pair) items.get(i)).getSecond();
                o.invoke();
                return;
            // Same lookup as case 0, but the list is cast to ArrayList, so any other List type
            // throws ClassCastException; in both branches a position outside the list throws
            // IndexOutOfBoundsException.
            default:
                NullaryFunction o2 = (NullaryFunction) ((Pair) ((ArrayList) items).get(i)).getSecond();
                o2.invoke();
                return;
        }
    }
}
