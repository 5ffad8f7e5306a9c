/*
 * Status values built on BaseStatus; each public constant is its own instance.
 */
package app.serial;

public final class Status2 extends BaseStatus {

    /**
     * All nine constants are built from the same type value 2, so the int alone does not tell them
     * apart; only the instance does.
     */
    public static final Status2 FIRST = new Status2(2);
    public static final Status2 SECOND = new Status2(2);
    public static final Status2 THIRD = new Status2(2);
    public static final Status2 FOURTH = new Status2(2);
    public static final Status2 FIFTH = new Status2(2);
    public static final Status2 SIXTH = new Status2(2);
    public static final Status2 SEVENTH = new Status2(2);
    public static final Status2 EIGHTH = new Status2(2);
    public static final Status2 NINTH = new Status2(2);

    public Status2(int type) {
        super(type);
    }
}
