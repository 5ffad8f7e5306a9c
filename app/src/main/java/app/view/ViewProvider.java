/*
 * Contract for an object that supplies an Android View when asked.
 */
package app.view;

import android.view.View;

public interface ViewProvider {
    View getView();
}
