package app.marketing;

import e5.c_2;
import e5.f_2;
import g6.a_2;

/**
 * Provider that turns the module's fragment factory binding into a c_2 source for the popup
 * factory.
 */
public final class ValleLorPopupFactoryProvider implements c_2<ValleLorPopupFactory> {

    private final ValleLorModule module;
    private final a_2<ValleLorPopupFactoryImpl> dataProvider;

    public ValleLorPopupFactoryProvider(
            ValleLorModule module,
            a_2<ValleLorPopupFactoryImpl> dataProvider
    ){
        this.module = module;
        this.dataProvider = dataProvider;
    }

    public static ValleLorPopupFactoryProvider create(
            ValleLorModule module,
            a_2<ValleLorPopupFactoryImpl> dataProvider
    ) {
        return new ValleLorPopupFactoryProvider(module, dataProvider);
    }

    public static ValleLorPopupFactory providePopupFactory(
            ValleLorModule module,
            ValleLorPopupFactoryImpl impl
    ) {
        // The popup factory comes from module.provideFragmentFactory; the result passes through
        // f_2.f.
        return f_2.f(module.provideFragmentFactory(impl));
    }

    @Override
    public ValleLorPopupFactory get() {
        // The implementation is fetched from dataProvider on each call and handed to the module.
        return providePopupFactory(module, dataProvider.get());
    }
}
