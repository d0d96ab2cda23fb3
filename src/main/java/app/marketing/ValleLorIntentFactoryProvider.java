/*
 * Supplies a ValleLorIntentFactory by taking a ValleLorIntentFactoryImpl from its provider and
 * passing it to the module's provideIntentFactory, whose result is null-checked. The static
 * provideIntentFactory does the same work with an impl already in hand, so get() is only the
 * provider lookup plus that call.
 */
package app.marketing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ValleLorIntentFactoryProvider implements Factory<ValleLorIntentFactory> {

    /**
     * The module is fixed for the life of this provider; only the impl is fetched again on each
     * get().
     */
    private final ValleLorModule module;
    private final Provider<ValleLorIntentFactoryImpl> dataProvider;

    public ValleLorIntentFactoryProvider(
            ValleLorModule module,
            Provider<ValleLorIntentFactoryImpl> dataProvider
    ){
        this.module = module;
        this.dataProvider = dataProvider;
    }

    public static ValleLorIntentFactoryProvider create(
            ValleLorModule module,
            Provider<ValleLorIntentFactoryImpl> dataProvider
    ) {
        return new ValleLorIntentFactoryProvider(module, dataProvider);
    }

    public static ValleLorIntentFactory provideIntentFactory(
            ValleLorModule module,
            ValleLorIntentFactoryImpl impl
    ) {
        // A null module result throws.
        return Preconditions.checkNotNullFromProvides(module.provideIntentFactory(impl));
    }

    @Override
    public ValleLorIntentFactory get() {
        // One impl is fetched per call, so every result wraps its own impl whenever the provider
        // builds a new one each time.
        return provideIntentFactory(module, dataProvider.get());
    }
}
