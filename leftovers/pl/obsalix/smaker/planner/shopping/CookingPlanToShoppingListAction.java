/*
 * Function0 that runs one fragment action picked by the switchIndex fixed at construction. Index 1
 * sends LoadShoppingEvent to the fragment's ShoppingListViewModel. Index 0 calls e() on the
 * fragment's navigation controller. Every branch reads the fragment through the stored reference,
 * so the fragment's viewModel and navArgs must be usable when invoke runs.
 */
package pl.obsalix.smaker.planner.shopping;

import app.helpers.Helpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import pl.obsalix.smaker.accountlogin.nick.BundleViewModelFactory;

public final class CookingPlanToShoppingListAction implements Function0 {

  public final int switchIndex;
  public final CookingPlanToShoppingListFragment fragment;

  public CookingPlanToShoppingListAction(final CookingPlanToShoppingListFragment fragment, final int switchIndex) {
    this.switchIndex = switchIndex;
    this.fragment = fragment;
  }

  // One class serves several of the fragment's callbacks, chosen by switchIndex.
  @Override
  public final Object invoke() {
    switch (this.switchIndex) {
      // Reached by every index other than 0 and 1, for example 2. It builds a
      // BundleViewModelFactory from the navigation args' args field and the constant 2.
      default: {
        return new BundleViewModelFactory(((CookingPlanToShoppingListFragmentArgs) fragment.navArgs.getValue()).args, 2);
      }
      case 1: {
        ((ShoppingListViewModel) fragment.viewModel.getValue()).handleEvent(LoadShoppingEvent.INSTANCE);
        // Unit.INSTANCE is returned only to satisfy Function0; this branch has no result of its
        // own.
        return Unit.INSTANCE;
      }
      case 0: {
        Helpers.findNavController(fragment).e();
        return Unit.INSTANCE;
      }
    }
  }
}
