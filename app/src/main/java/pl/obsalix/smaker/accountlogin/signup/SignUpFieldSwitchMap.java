/*
 * Gives the five SignUpField constants the values 1 to 5 in declaration order, from Username 1
 * through Agreement 5, in an array indexed by ordinal; a slot never assigned reads 0.
 */
package pl.obsalix.smaker.accountlogin.signup;

// Maps SignUpField ordinals to switch case indices.
public abstract class SignUpFieldSwitchMap {
    public static final int[] $SwitchMap$pl$obsalix$smaker$accountlogin$signup$SignUpField;

    static {
        int[] cases = new int[SignUpField.values().length];
        // Each assignment has its own try, so a NoSuchFieldError for one missing constant leaves
        // only that slot at 0 while the rest are still filled.
        try {
            cases[SignUpField.Username.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[SignUpField.Email.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[SignUpField.Password.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            cases[SignUpField.Repassword.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            cases[SignUpField.Agreement.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // The table is published only after every slot has been attempted.
        $SwitchMap$pl$obsalix$smaker$accountlogin$signup$SignUpField = cases;
    }
}
