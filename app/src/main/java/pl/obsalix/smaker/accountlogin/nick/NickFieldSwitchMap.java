/*
 * Username's slot gets 1 and Agreement's gets 2 in an array sized by values().length; any slot
 * left unset reads 0.
 */
package pl.obsalix.smaker.accountlogin.nick;

// Maps NickField ordinals to switch case indices.
public abstract class NickFieldSwitchMap {
    public static final int[] $SwitchMap$pl$obsalix$smaker$accountlogin$nick$NickField;

    static {
        int[] cases = new int[NickField.values().length];
        // A constant missing at run time throws NoSuchFieldError; catching it leaves that slot at
        // 0 instead of failing class initialization.
        try {
            cases[NickField.Username.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[NickField.Agreement.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$pl$obsalix$smaker$accountlogin$nick$NickField = cases;
    }
}
