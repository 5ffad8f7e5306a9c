/*
 * androidx lifecycle Observer serving two views, with kind deciding what layout, data and the
 * observed value mean. For kind 0 the layout is an AddRecipePreparationStepsView and data is a
 * Map.Entry whose String key finds a step view, whose image view then gets the Float value as its
 * progress. Any other kind treats layout as a CookBookContentHeader and data as a Context, and
 * formats the value into the items counter text.
 */
package app.ui.binding;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.lifecycle.Observer;

import java.util.Map;

import pl.obsalix.smaker.R;
import pl.obsalix.smaker.cookbooks.content.CookBookContentHeader;
import pl.obsalix.smaker.recipe.add.preparationsteps.AddRecipePreparationStepsView;
import pl.obsalix.smaker.views.AddImageView;

import app.views.PreparationStepView;

public final class ValueObserver implements Observer {
    public final FrameLayout layout;
    public final Object data;
    public final int kind;

    public ValueObserver(FrameLayout layout, Object data, int kind) {
        this.kind = kind;
        this.layout = layout;
        this.data = data;
    }

    @Override
    public final void onChanged(Object t) {
        switch (kind) {
            case 0: {
                AddRecipePreparationStepsView container = (AddRecipePreparationStepsView) layout;
                Map.Entry entry = (Map.Entry) data;
                // Unboxing throws NullPointerException if the observed value is null.
                float it = (Float) t;
                int i = AddRecipePreparationStepsView.DEFAULT_FLAG;
                PreparationStepView v = container.findStepView((String) entry.getKey());
                // If no step view matches the key, or the step has no image view, the update is
                // skipped silently.
                if (v != null) {
                    AddImageView addImageView = v.getImageView();
                    if (addImageView != null) {
                        addImageView.setInProgress(it);
                    }
                }
                break;
            }
            default: {
                CookBookContentHeader header = (CookBookContentHeader) layout;
                Context context = (Context) data;
                Object[] args = new Object[1];
                args[0] = t;
                // The observed value is the only format argument of the counter string resource,
                // so a value such as 5 appears wherever that resource places its argument.
                String itemsCounterText = context.getResources().getString(R.string.cookbook_content_header_items_counter, args);
                header.binding.itemsCounter.setText(itemsCounterText);
            }
        }
    }
}
