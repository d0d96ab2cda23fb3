package dalmevia;

import ru.quasano.money.milanor.di.MilaNorModule;

/**
 * Provider that asks the module for a fragment factory each time get runs.
 */
public final class MilaNorServiceProvider implements e5.c_2<AutoPaymentOperation> {
    private final MilaNorModule module;
    /**
     * Looked up on every get rather than cached.
     */
    private final g6.a_2<FragmentOffersSearchBinding> provider;

    public MilaNorServiceProvider(MilaNorModule module, g6.a_2<FragmentOffersSearchBinding> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static MilaNorServiceProvider create(MilaNorModule module, g6.a_2<FragmentOffersSearchBinding> provider) {
        return new MilaNorServiceProvider(module, provider);
    }

    /**
     * Static form for callers that already hold the binding instance.
     */
    public static AutoPaymentOperation provideStoriesService(MilaNorModule module, FragmentOffersSearchBinding viewModelFactory) {
        return e5.f_2.f(module.provideFeatureFragmentFactory(viewModelFactory));
    }

    @Override
    public AutoPaymentOperation get() {
        // Fetches a new binding from the provider, then builds the result through the module.
        return provideStoriesService(this.module, this.provider.get());
    }
}
