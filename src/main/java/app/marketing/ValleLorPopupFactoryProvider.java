/*
 * Supplies a ValleLorPopupFactory by taking a ValleLorPopupFactoryImpl from its provider and
 * handing it to the module through the static providePopupFactory, which null-checks what comes
 * back. create and the constructor just store the module and the provider, and nothing is resolved
 * until get() runs.
 */
package app.marketing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ValleLorPopupFactoryProvider implements Factory<ValleLorPopupFactory> {

    /**
     * The same module serves every call, while the impl is looked up again each time.
     */
    private final ValleLorModule module;
    private final Provider<ValleLorPopupFactoryImpl> dataProvider;

    public ValleLorPopupFactoryProvider(
            ValleLorModule module,
            Provider<ValleLorPopupFactoryImpl> dataProvider
    ){
        this.module = module;
        this.dataProvider = dataProvider;
    }

    public static ValleLorPopupFactoryProvider create(
            ValleLorModule module,
            Provider<ValleLorPopupFactoryImpl> dataProvider
    ) {
        return new ValleLorPopupFactoryProvider(module, dataProvider);
    }

    public static ValleLorPopupFactory providePopupFactory(
            ValleLorModule module,
            ValleLorPopupFactoryImpl impl
    ) {
        // The popup factory comes from module.provideFragmentFactory; a null result
        // throws.
        return Preconditions.checkNotNullFromProvides(module.provideFragmentFactory(impl));
    }

    @Override
    public ValleLorPopupFactory get() {
        // The impl is resolved here, at call time, so a failing impl provider surfaces on the
        // first request and not at construction.
        return providePopupFactory(module, dataProvider.get());
    }
}
