package showcase.dialog.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import network.converter.ApiClient;

import showcase.form.ShowcaseRepository;

/**
 * Supplies a ShowcaseRepository built by the module from an ApiClient provider.
 */
public final class SuggestionsModuleFactory implements Factory<ShowcaseRepository> {

    private final ShowcaseFormModule module;
    private final Provider<ApiClient> sourceProvider;

    public SuggestionsModuleFactory(ShowcaseFormModule module, Provider<ApiClient> provider) {
        this.module = module;
        this.sourceProvider = provider;
    }

    @Override
    public ShowcaseRepository get() {
        // The provider itself is handed on rather than its value, so the ApiClient is resolved
        // only when the module's result asks for it.
        return createShowcaseInteractor(module, sourceProvider);
    }

    public static SuggestionsModuleFactory create(ShowcaseFormModule module, Provider<ApiClient> provider) {
        return new SuggestionsModuleFactory(module, provider);
    }

    /**
     * Static so the construction can be used without a factory instance; the module's result
     * passes through Preconditions.f.
     */
    public static ShowcaseRepository createShowcaseInteractor(ShowcaseFormModule module, Provider<ApiClient> source) {
        return Preconditions.checkNotNullFromProvides(module.createShowcaseInteractor(source));
    }
}
