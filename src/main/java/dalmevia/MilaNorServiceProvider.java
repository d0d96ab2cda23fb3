/*
 * Dagger factory exposing a MilaNorFeatureFragmentFactory, which MilaNorModule produces from a
 * MilaNorFeatureFragmentFactoryImpl supplied by the provider. create is a static alternative to
 * the constructor. get resolves the implementation and passes it through
 * provideFeatureFragmentFactory, which throws NullPointerException if the module returns null.
 */
package dalmevia;

import ru.quasano.money.milanor.di.MilaNorModule;

import storiesfeature.MilaNorFeatureFragmentFactory;
import storiesfeature.MilaNorFeatureFragmentFactoryImpl;

public final class MilaNorServiceProvider implements dagger.internal.Factory<MilaNorFeatureFragmentFactory> {
    private final MilaNorModule module;
    private final javax.inject.Provider<MilaNorFeatureFragmentFactoryImpl> provider;

    public MilaNorServiceProvider(MilaNorModule module, javax.inject.Provider<MilaNorFeatureFragmentFactoryImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static MilaNorServiceProvider create(MilaNorModule module, javax.inject.Provider<MilaNorFeatureFragmentFactoryImpl> provider) {
        return new MilaNorServiceProvider(module, provider);
    }

    public static MilaNorFeatureFragmentFactory provideFeatureFragmentFactory(MilaNorModule module, MilaNorFeatureFragmentFactoryImpl viewModelFactory) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideFeatureFragmentFactory(viewModelFactory));
    }

    @Override
    public MilaNorFeatureFragmentFactory get() {
        // Each call asks the provider again. If that provider is StoriesHolderFactory, a new
        // implementation object is made every time, because its get always constructs one.
        return provideFeatureFragmentFactory(this.module, this.provider.get());
    }
}
