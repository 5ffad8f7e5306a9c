/*
 * Holds one week in milliseconds: 7 days × 86,400,000 ms = 604,800,000.
 */
package app.util2;

import java.util.concurrent.TimeUnit;

public final class Timeouts {
    public static final long WEEK_MILLIS =
            TimeUnit.MILLISECONDS.convert(7, TimeUnit.DAYS);
}
