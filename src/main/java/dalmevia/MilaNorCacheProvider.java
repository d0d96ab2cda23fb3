/*
 * Dagger factory producing a ContentReadUseCase from a ContentRepository through MilaNorModule.
 * Each get call asks sourceProvider for a repository and runs the module method again. Nothing is
 * cached in this class, so whether results are shared depends on how the module and the provider
 * behave.
 */
package dalmevia;

import app.content.read.ContentReadUseCase;
import milanor.api.ContentRepository;
import ru.quasano.money.milanor.di.MilaNorModule;

public final class MilaNorCacheProvider implements dagger.internal.Factory<ContentReadUseCase> {
    private final MilaNorModule module;
    private final javax.inject.Provider<ContentRepository> sourceProvider;

    public MilaNorCacheProvider(MilaNorModule module, javax.inject.Provider<ContentRepository> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    /**
     * Module creates the presenter interactor; a null result throws.
     */
    public static ContentReadUseCase createPresenterInteractor(MilaNorModule module, ContentRepository source) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.createPresenterInteractor(source));
    }

    @Override
    public ContentReadUseCase get() {
        return createPresenterInteractor(module, sourceProvider.get());
    }
}
