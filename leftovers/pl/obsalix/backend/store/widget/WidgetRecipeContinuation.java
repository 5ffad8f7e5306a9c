/*
 * Holds the suspended state of WidgetRecipeStore.refresh: one object slot, a step label and the
 * value it resumed with.
 */
package pl.obsalix.backend.store.widget;

public final class WidgetRecipeContinuation extends ze.c_2 {
    Object L$0;
    int label;
    Object result;
    final WidgetRecipeStore this$0;

    public WidgetRecipeContinuation(WidgetRecipeStore widgetRecipeStore, ze.c_2 completion) {
        super(completion);
        this.this$0 = widgetRecipeStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit while keeping the step bits, then re-enters refresh with this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refresh(this);
    }
}
