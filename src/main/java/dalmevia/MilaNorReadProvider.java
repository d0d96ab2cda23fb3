/*
 * Dagger factory for a ChannelRepository that MilaNorModule makes from a ContentRepository through
 * createContentPreviewInteractor. Each get call requests a repository from sourceProvider and
 * builds a new result through the module, caching nothing in this class.
 */
package dalmevia;

import emv.flow.ChannelRepository;
import milanor.api.ContentRepository;
import ru.quasano.money.milanor.di.MilaNorModule;

public final class MilaNorReadProvider implements dagger.internal.Factory<ChannelRepository> {
    private final MilaNorModule module;
    private final javax.inject.Provider<ContentRepository> sourceProvider;

    /**
     * Construction only stores references; the provider is first used inside get.
     */
    public MilaNorReadProvider(MilaNorModule module, javax.inject.Provider<ContentRepository> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    /**
     * Module creates the preview interactor; a null result throws.
     */
    public static ChannelRepository createContentPreviewInteractor(MilaNorModule module, ContentRepository source) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.createContentPreviewInteractor(source));
    }

    @Override
    public ChannelRepository get() {
        return createContentPreviewInteractor(module, sourceProvider.get());
    }
}
