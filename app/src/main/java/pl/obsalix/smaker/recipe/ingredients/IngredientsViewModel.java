/*
 * Turns an ingredients event into a new state. The event goes to onEvent first. INSTANCE_A then
 * resets the state to IdleState, and INSTANCE_B wraps the current ViewState in CopyIngredients.
 */
package pl.obsalix.smaker.recipe.ingredients;

import kotlin.NoWhenBranchMatchedException;
import viewmodel.BaseViewModel;

public final class IngredientsViewModel extends BaseViewModel<ViewState, IngredientsState> {
    public final void dispatchEvent(final IngredientsEvent event) {
        this.onEvent(event);
        IngredientsState state;
        if (event.equals(IngredientsEvent.INSTANCE_A)) {
            state = IdleState.INSTANCE;
        }
        else {
            if (!event.equals(IngredientsEvent.INSTANCE_B)) {
                // Any other IngredientsEvent value throws instead of leaving the state as it was.
                throw new NoWhenBranchMatchedException();
            }
            // Copies the current state into the effect; the state itself stays as it is.
            state = new CopyIngredients(this.getState());
        }
        this.sendEffect(state);
    }
}
