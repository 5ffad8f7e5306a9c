package pl.obsalix.smaker.recipe.add.host;

/**
 * Companion object of {@link FragmentStep}
 */
public final class FragmentStepCompanion {
}
