/*
 * Defines five consent categories, each with a required flag and four string identifiers;
 * RodoPreferences stores a category's state under its getPrefName() key, and fromKeyName maps a
 * keyName back to its constant.
 */
package pl.obsalix.rodo;

public enum ConsentCategory {
    ADS_OBSALIX(true, "mi", "s_adi", "first_checked", "obsalix"),
    ADS_PARTNERS(true, "mp", "s_adp", "second_checked", "partner"),
    ANALYTICS(true, "an", "s_an", "third_checked", "dane_analityczne"),
    PROFILING(true, "pf", "s_pf", "profiling_checked", "profilowanie"),
    VOICE_ASSISTANT(false, "va", "s_va", "voice_assistant_checked", "asystent_glosowy");

    /**
     * True for every constant except VOICE_ASSISTANT.
     */
    private final boolean isRequired;
    private final String iwaName;
    private final String keyName;
    private final String prefName;
    private final String iwaEc3;

    ConsentCategory(boolean isRequired, String iwaName, String keyName, String prefName, String iwaEc3) {
        this.isRequired = isRequired;
        this.iwaName = iwaName;
        this.keyName = keyName;
        this.prefName = prefName;
        this.iwaEc3 = iwaEc3;
    }

    /**
     * Linear scan over values(); returns null when nothing matches, and a null argument also
     * yields null because each constant's keyName is the receiver of equals.
     */
    public static ConsentCategory fromKeyName(String keyName) {
        for (ConsentCategory category : ConsentCategory.values())
            if (category.getKeyName().equals(keyName))
                return category;
        return null;
    }

    public final boolean isRequired() {
        return isRequired;
    }

    public final String getKeyName() {
        return keyName;
    }

    public final String getPrefName() {
        return prefName;
    }

    public final String getIwaEc3() {
        return iwaEc3;
    }
}
