/*
 * Callable that chooses what to supply from an integer kind fixed at construction. The result is
 * null or one of four shared preset singletons, so repeated calls return the same object.
 */
package app.core.collections;

import app.presets.FallbackPreset;
import app.presets.PrimaryPreset;
import app.presets.SecondaryPreset;
import app.presets.TertiaryPreset;

import java.util.concurrent.Callable;

public final class SingletonSupplier implements Callable {
    public final int kind;

    public SingletonSupplier(int i) {
        this.kind = i;
    }

    // Kind 0 supplies null; every other kind supplies a shared instance.
    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                return null;
            case 1:
                return PrimaryPreset.INSTANCE;
            case 2:
                return SecondaryPreset.INSTANCE;
            case 3:
                return TertiaryPreset.INSTANCE;
            // Any kind outside 0 to 3, negatives included, falls through to the fallback preset.
            default:
                return FallbackPreset.INSTANCE;
        }
    }
}
