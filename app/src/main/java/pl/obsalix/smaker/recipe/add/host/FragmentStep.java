/*
 * The four input steps in declaration order; ordinal runs from 0 for BasicInformation to 3 for
 * AdditionalInformation.
 */
package pl.obsalix.smaker.recipe.add.host;

/**
 * Enum that identify the step of the input process
 */
public enum FragmentStep {
    BasicInformation, Ingredients, PreparationSteps, AdditionalInformation;
    public final static FragmentStepCompanion Companion = new FragmentStepCompanion();
}
