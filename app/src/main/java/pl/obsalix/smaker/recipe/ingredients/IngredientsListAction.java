/*
 * Function0 callback for RecipeIngredientsListFragment whose kind picks the work. Kind 0 builds an
 * OcrViewModelFactory from the ingredientsBundle argument, with 1 as its second argument. Any
 * other kind sends INSTANCE_A to the fragment's IngredientsViewModel.
 */
package pl.obsalix.smaker.recipe.ingredients;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import pl.obsalix.smaker.ocr.ocrfiles.OcrViewModelFactory;

public final class IngredientsListAction implements Function0 {
    public final int kind;
    public final RecipeIngredientsListFragment fragment;

    public IngredientsListAction(RecipeIngredientsListFragment obj, int kind) {
        this.kind = kind;
        this.fragment = obj;
    }

    @Override
    public final Object invoke() {
        // Each branch resolves its lazy value on first use.
        switch (this.kind) {
            case 0:
                return new OcrViewModelFactory(((RecipeIngredientsListFragmentArgs) fragment.argsLazy.getValue()).getIngredientsBundle(), 1);
            default:
                ((IngredientsViewModel) fragment.viewModelLazy.getValue())
                        .dispatchEvent(IngredientsEvent.INSTANCE_A);
                return Unit.INSTANCE;
        }
    }
}
