/*
 * Function0 callback for AddRecipeHostFragment that reads the pager position and sends a host form
 * event to the fragment's view model. The value of action picks the branch. Action 0 sends
 * FirstStepState on page 0 and OnRecipeListLoaded on any other page. Action 1 steps forward
 * through the form. Any other value hides ocrView and sends OnOcrTaskStarted.
 */
package pl.obsalix.smaker.recipe.add.host;

import app.binding.AddRecipeHostBinding;
import hostevents.HostFormEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AddRecipeHostAction implements Function0 {
    public final int action;
    public final AddRecipeHostBinding binding;
    public final AddRecipeHostFragment fragment;

    public AddRecipeHostAction(AddRecipeHostBinding binding, AddRecipeHostFragment fragment) {
        // Fixed at 2, so this constructor always runs the default branch.
        this.action = 2;
        this.binding = binding;
        this.fragment = fragment;
    }

    public AddRecipeHostAction(AddRecipeHostFragment fragment, AddRecipeHostBinding binding, int action) {
        this.action = action;
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                final AddRecipeHostViewModel vm1 = this.fragment.getViewModel();
                final HostFormEvent newState = this.binding.pager.getCurrentItem() == 0 ? FirstStepState.INSTANCE : OnRecipeListLoaded.INSTANCE;
                vm1.processEvent(newState);
                return Unit.INSTANCE;
            case 1:
                final AddRecipeHostFragment fragment = this.fragment;
                final AddRecipeHostViewModel vm2 = fragment.getViewModel();
                final AddRecipeHostBinding binding = this.binding;
                final HostFormEvent event;
                // Example: with stepCount 4, page 3 is the last page and sends OnLastStepNext.
                // Page 2 rebinds the OCR panel and then sends OnNextStep. Pages 0 and 1 only send
                // OnNextStep.
                if (binding.pager.getCurrentItem() >= fragment.stepCount - 1) {
                    // Last page: show progress and submit
                    binding.progressView.setVisibility(0);
                    binding.ocrView.hide();
                    event = OnLastStepNext.INSTANCE;
                } else {
                    // Reached only below the last page, so this test matches exactly the page
                    // before it.
                    if (binding.pager.getCurrentItem() >= fragment.stepCount - 2) {
                        binding.ocrPanel.bind(fragment.ocrForceLoaded);
                    }
                    event = OnNextStep.INSTANCE;
                }
                vm2.processEvent(event);
                return Unit.INSTANCE;
            default:
                this.binding.ocrView.hide();
                this.fragment.getViewModel().processEvent(OnOcrTaskStarted.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
