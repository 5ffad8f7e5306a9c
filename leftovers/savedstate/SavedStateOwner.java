/*
 * Lifecycle owner that also exposes a saved state registry, typed as OcrSelectionView.
 */
package savedstate;

import androidx.lifecycle.LifecycleOwner;

public interface SavedStateOwner extends LifecycleOwner {
    OcrSelectionView getSavedStateRegistry();
}
