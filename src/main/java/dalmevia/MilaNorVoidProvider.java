/*
 * Dagger factory for a ContentReactionRepository produced by
 * MilaNorModule.createContentViewerInteractor from a ContentRepository. The module is a fixed
 * dependency, while the repository is drawn from sourceProvider on each get call. Resolution
 * therefore happens every time, and this class keeps no instance of its own.
 */
package dalmevia;

import content.reactions.ContentReactionRepository;
import milanor.api.ContentRepository;
import ru.quasano.money.milanor.di.MilaNorModule;

public final class MilaNorVoidProvider implements dagger.internal.Factory<ContentReactionRepository> {
    private final MilaNorModule module;
    private final javax.inject.Provider<ContentRepository> sourceProvider;

    public MilaNorVoidProvider(MilaNorModule module, javax.inject.Provider<ContentRepository> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    /**
     * Delegates to the module; a null result throws.
     */
    public static ContentReactionRepository createContentViewerInteractor(MilaNorModule module, ContentRepository source) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.createContentViewerInteractor(source));
    }

    @Override
    public ContentReactionRepository get() {
        return createContentViewerInteractor(module, sourceProvider.get());
    }
}
