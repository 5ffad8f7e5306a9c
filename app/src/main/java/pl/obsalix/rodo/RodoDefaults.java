/*
 * Collects static defaults: categories from ANALYTICS, ADS_OBSALIX and ADS_PARTNERS, and OBSALIX as
 * operator.
 */
package pl.obsalix.rodo;

import java.util.Set;

/**
 * Default consent categories and operator.
 */
public abstract class RodoDefaults {
    /**
     * PROFILING and VOICE_ASSISTANT are not in this default set.
     */
    public static final Set<ConsentCategory> DEFAULT_CATEGORIES =
            kotlin.collections.SetsKt.setOf(new ConsentCategory[]{ConsentCategory.ANALYTICS, ConsentCategory.ADS_OBSALIX, ConsentCategory.ADS_PARTNERS});
    public static final RodoOperator DEFAULT_OPERATOR = RodoOperator.OBSALIX;
}
