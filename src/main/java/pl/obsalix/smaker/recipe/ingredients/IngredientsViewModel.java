/*
 * Turns an ingredients event into a new state. The event goes to onEvent first. INSTANCE_A then
 * resets the state to IdleState, and INSTANCE_B wraps the current ViewState in CopyIngredients.
 */
package pl.obsalix.smaker.recipe.ingredients;

import app.util3.Messages;
import kotlin.NoWhenBranchMatchedException;
import viewmodel.BaseViewModel;

public final class IngredientsViewModel extends BaseViewModel {
    public final void dispatchEvent(final Messages event) {
        this.onEvent(event);
        IngredientsState state;
        if (event.equals(IngredientsEvent.INSTANCE_A)) {
            state = IdleState.INSTANCE;
        }
        else {
            if (!event.equals(IngredientsEvent.INSTANCE_B)) {
                // Any other Messages value throws instead of leaving the state as it was.
                throw new NoWhenBranchMatchedException();
            }
            // Reads the current state before setState replaces it, and the cast requires that
            // state to be a ViewState.
            state = new CopyIngredients((ViewState) this.getState());
        }
        this.setState(state);
    }
}
