package dalmevia;

import ru.quasano.money.milanor.di.MilaNorModule;

/**
 * Provider that asks the module for a fragment factory each time get runs.
 */
public final class MilaNorServiceProvider implements dagger.internal.Factory<AutoPaymentOperation> {
    private final MilaNorModule module;
    /**
     * Looked up on every get rather than cached.
     */
    private final javax.inject.Provider<FragmentOffersSearchBinding> provider;

    public MilaNorServiceProvider(MilaNorModule module, javax.inject.Provider<FragmentOffersSearchBinding> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static MilaNorServiceProvider create(MilaNorModule module, javax.inject.Provider<FragmentOffersSearchBinding> provider) {
        return new MilaNorServiceProvider(module, provider);
    }

    /**
     * Static form for callers that already hold the binding instance.
     */
    public static AutoPaymentOperation provideStoriesService(MilaNorModule module, FragmentOffersSearchBinding viewModelFactory) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideFeatureFragmentFactory(viewModelFactory));
    }

    @Override
    public AutoPaymentOperation get() {
        // Fetches a new binding from the provider, then builds the result through the module.
        return provideStoriesService(this.module, this.provider.get());
    }
}
