/*
 * Weight values on BaseWeight; ALPHA to DELTA are separate instances sharing type 2.
 */
package app.serial;

public final class Weight extends BaseWeight {

    public static final Weight ALPHA = new Weight(2);
    public static final Weight BETA = new Weight(2);
    public static final Weight GAMMA = new Weight(2);
    public static final Weight DELTA = new Weight(2);

    public Weight(int type) {
        super(type);
    }
}
