package app.marketing;

import e5.c_2;
import e5.f_2;
import g6.a_2;

/**
 * Provider that turns the module's intent factory binding into a c_2 source.
 */
public final class ValleLorIntentFactoryProvider implements c_2<ValleLorIntentFactory> {

    private final ValleLorModule module;
    private final a_2<ValleLorIntentFactoryImpl> dataProvider;

    public ValleLorIntentFactoryProvider(
            ValleLorModule module,
            a_2<ValleLorIntentFactoryImpl> dataProvider
    ){
        this.module = module;
        this.dataProvider = dataProvider;
    }

    public static ValleLorIntentFactoryProvider create(
            ValleLorModule module,
            a_2<ValleLorIntentFactoryImpl> dataProvider
    ) {
        return new ValleLorIntentFactoryProvider(module, dataProvider);
    }

    public static ValleLorIntentFactory provideIntentFactory(
            ValleLorModule module,
            ValleLorIntentFactoryImpl impl
    ) {
        // The module result is passed through f_2.f before it is returned.
        return f_2.f(module.provideIntentFactory(impl));
    }

    @Override
    public ValleLorIntentFactory get() {
        // The implementation is fetched from dataProvider on each call and handed to the module.
        return provideIntentFactory(module, dataProvider.get());
    }
}
