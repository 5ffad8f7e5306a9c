/*
 * Four separate stateless instances, one for each step. The class declares no fields and no
 * equals, so the constants are told apart only by reference: compare them with == against these
 * fields.
 */
package pl.obsalix.smaker.recipe.add.host;

import pl.obsalix.smaker.recipe.add.host.HostFormEvent;

public final class OnStepNavigationRequested extends HostFormEvent {
    public static final OnStepNavigationRequested BasicStep = new OnStepNavigationRequested();
    public static final OnStepNavigationRequested IngredientsStep = new OnStepNavigationRequested();
    public static final OnStepNavigationRequested PreparationStep = new OnStepNavigationRequested();
    public static final OnStepNavigationRequested AdditionalStep = new OnStepNavigationRequested();
}
