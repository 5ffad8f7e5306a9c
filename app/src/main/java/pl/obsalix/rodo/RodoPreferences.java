/*
 * Reads consent flags from a private SharedPreferences file named rodo_preferences through a
 * lazily created process-wide singleton. getInstance must run first; isEnabled reads one
 * category's flag, and getConsentPairs calls it for all five categories.
 */
package pl.obsalix.rodo;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Pair;

import java.util.ArrayList;

/**
 * Access to RODO preferences (consent categories).
 */
public final class RodoPreferences {
    public static volatile RodoPreferences instance;
    public SharedPreferences preferences;

    public static RodoPreferences getInstance(Context context) {
        if (instance == null) {
            synchronized (RodoPreferences.class) {
                if (instance == null) {
                    // preferences is assigned before the volatile instance is published, so no
                    // thread that skips the lock sees an instance whose preferences is still null.
                    RodoPreferences object = new RodoPreferences();
                    // Only the context from the first call is used; later calls get the existing
                    // instance whatever context they pass.
                    object.preferences = context.getSharedPreferences("rodo_preferences", Context.MODE_PRIVATE);
                    instance = object;
                }
            }
        }
        return instance;
    }

    /**
     * Get user consents as key/value pairs.
     * @return Consent states of all categories.
     */
    public ArrayList<Pair<String, String>> getConsentPairs() {
        // Values are the strings "true" or "false" in a fixed order; for example, an unset
        // analytics flag yields ("analytics", "false").
        ArrayList<Pair<String, String>> list = new ArrayList<>();
        list.add(new Pair<>("adOwn", String.valueOf(isEnabled(ConsentCategory.ADS_OBSALIX))));
        list.add(new Pair<>("adPartners", String.valueOf(isEnabled(ConsentCategory.ADS_PARTNERS))));
        list.add(new Pair<>("analytics", String.valueOf(isEnabled(ConsentCategory.ANALYTICS))));
        list.add(new Pair<>("profiling", String.valueOf(isEnabled(ConsentCategory.PROFILING))));
        list.add(new Pair<>("voiceAssistant", String.valueOf(isEnabled(ConsentCategory.VOICE_ASSISTANT))));
        return list;
    }

    /**
     * Check if consent category is enabled.
     * @param category Consent category
     * @return Consent state
     */
    public boolean isEnabled(ConsentCategory category) {
        // A category that was never stored reads as false.
        return preferences.getBoolean(category.getPrefName(), false);
    }

}
