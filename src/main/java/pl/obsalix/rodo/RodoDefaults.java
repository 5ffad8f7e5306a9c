/*
 * Collects static defaults: categories from ANALYTICS, ADS_OBSALIX and ADS_PARTNERS, OBSALIX as
 * operator, and NOT_DEFINED as touch corner state.
 */
package pl.obsalix.rodo;

import java.util.Set;

/**
 * Default consent categories, operator and state.
 */
public abstract class RodoDefaults {
    /**
     * PROFILING and VOICE_ASSISTANT are not in this default set.
     */
    public static final Set<ConsentCategory> DEFAULT_CATEGORIES =
            kotlin.collections.j_2.e0(new ConsentCategory[]{ConsentCategory.ANALYTICS, ConsentCategory.ADS_OBSALIX, ConsentCategory.ADS_PARTNERS});
    public static final RodoOperator DEFAULT_OPERATOR = RodoOperator.OBSALIX;
    public static final TouchCorner DEFAULT_STATE = TouchCorner.NOT_DEFINED;
}
