/*
 * Supplier that returns a fixed provider singleton chosen by variant: 0 yields
 * PrimaryProvider.INSTANCE, and any other value, negative ones included, yields
 * SecondaryProvider.INSTANCE.
 */
package ads.bridge;

import app.functions2.NullaryFunction;
import primary.PrimaryProvider;
import registry.Registry;
import secondary.SecondaryProvider;

public final class ConstantSupplier implements NullaryFunction {
    public final int variant;

    public ConstantSupplier(int variant) {
        this.variant = variant;
    }

    @Override // app.functions2.NullaryFunction
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                // reading the field makes sure PushTopics is initialized
                Registry registry = PushTopics.registry;
                return PrimaryProvider.INSTANCE;
            }
            default: {
                // Same read as in case 0, so PushTopics is initialised on this branch too before
                // the provider is returned.
                Registry registry = PushTopics.registry;
                return SecondaryProvider.INSTANCE;
            }
        }
    }
}
