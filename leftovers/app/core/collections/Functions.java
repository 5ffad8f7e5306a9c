/*
 * Shared constants and argument checks. A static block builds a fixed set of function and supplier
 * objects once, when the class loads, and every caller reuses them. The static methods give
 * null-aware equality and null checks, plus positivity checks that throw with a descriptive
 * message.
 */
package app.core.collections;

import androidx.room.util.j_2;

import app.flow.SourceFunction;
import app.support.ShoppingPaperClient;

import io.reactivex.internal.schedulers.q_2;

import app.widget.ObjectFactory;
import app.widget.ShoppingSync;
import app.widget.TextEditHelper;
import app.widget.WidgetTask;

public abstract class Functions {
    public static final ObjectFactory CALLABLE_SUPPLIER;
    public static final ShoppingSync COMPARE_SUPPLIER;
    public static final WidgetTask CONCAT_FUNCTION;
    public static final SingletonSupplier EMPTY_SUPPLIER;
    public static final TextEditHelper FLATMAP_FUNCTION;
    public static final TextEditHelper MAP_FUNCTION;
    public static final ObjectFactory NOOP_CALLABLE;
    public static final WidgetTask RETRY_FUNCTION;
    public static final q_2 SCHEDULER_SINGLE;
    public static final j_2 TOSTRING_FUNCTION;

    static {
        ShoppingSync shoppingSync = new ShoppingSync(22);
        COMPARE_SUPPLIER = shoppingSync;
        SCHEDULER_SINGLE = new q_2(3);
        MAP_FUNCTION = new TextEditHelper(21);
        RETRY_FUNCTION = new WidgetTask(21);
        FLATMAP_FUNCTION = new TextEditHelper(22);
        CONCAT_FUNCTION = new WidgetTask(22);
        CALLABLE_SUPPLIER = new ObjectFactory(22);
        // EMPTY_SUPPLIER uses kind 0, so calling it always yields null.
        EMPTY_SUPPLIER = new SingletonSupplier(0);
        TOSTRING_FUNCTION = new j_2(14);
        NOOP_CALLABLE = new ObjectFactory(23);
    }

    public static boolean objectsEqual(Object obj, Object obj2) {
        // Identical references, two nulls included, count as equal. Otherwise a null first
        // argument gives false and a non-null one decides through equals: (null, "a") gives false,
        // while "a" against an equal but distinct string gives true.
        if (obj != obj2) {
            return obj != null && obj.equals(obj2);
        }
        return true;
    }

    public static void requireNonNull(Object obj, String str) {
        if (obj == null) {
            throw new NullPointerException(str);
        }
    }

    public static ShoppingPaperClient fromSource(SourceFunction source) {
        // Fails fast with "f is null" before the source is wrapped.
        requireNonNull(source, "f is null");
        return new ShoppingPaperClient(source, 7);
    }

    public static void verifyPositive(int i, String str) {
        // Zero and negative values fail; verifyPositive(0, "count") throws "count > 0 required but
        // it was 0".
        if (i <= 0) {
            throw new IllegalArgumentException(str + " > 0 required but it was " + i);
        }
    }

    public static void verifyPositive(long j, String str) {
        // The same check for long values, so large counts are tested without narrowing them to
        // int.
        if (j <= 0) {
            throw new IllegalArgumentException(str + " > 0 required but it was " + j);
        }
    }
}
