/*
 * Dagger factory yielding a PaperContentApi that MilaNorModule builds from a ContentRepository and
 * a ShoppingNavigator. On every call, get obtains the repository before the navigator, each from
 * its own provider. It passes them with the module to createPaperInteractor, and no result is kept
 * between calls.
 */
package dalmevia;

import app.feature.article.ShoppingNavigator;
import app.paper.PaperContentApi;
import milanor.api.ContentRepository;
import ru.quasano.money.milanor.di.MilaNorModule;

public final class MilaNorFilterProvider implements dagger.internal.Factory<PaperContentApi> {
    private final MilaNorModule module;
    private final javax.inject.Provider<ContentRepository> sourceProvider;
    private final javax.inject.Provider<ShoppingNavigator> shoppingNavigatorProvider;

    /**
     * Stores the module and both providers unchanged; nothing is resolved until get runs, so
     * construction never calls the providers.
     */
    public MilaNorFilterProvider(
            MilaNorModule module,
            javax.inject.Provider<ContentRepository> sourceProvider,
            javax.inject.Provider<ShoppingNavigator> shoppingNavigatorProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
        this.shoppingNavigatorProvider = shoppingNavigatorProvider;
    }

    /**
     * Needs both the repository and the navigator; a null result throws.
     */
    public static PaperContentApi createPaperInteractor(MilaNorModule module, ContentRepository source, ShoppingNavigator shoppingNavigator) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.createPaperInteractor(source, shoppingNavigator));
    }

    @Override
    public PaperContentApi get() {
        return createPaperInteractor(module, sourceProvider.get(), shoppingNavigatorProvider.get());
    }
}
