/*
 * Dagger factory that turns a ContentRepository into a ContentHandler through
 * MilaNorModule.createRepositoryInteractor. Every get call resolves the repository and runs the
 * module method again. checkNotNullFromProvides throws NullPointerException if that method returns
 * null.
 */
package dalmevia;

import content.view.ContentHandler;
import milanor.api.ContentRepository;
import ru.quasano.money.milanor.di.MilaNorModule;

public final class MilaNorSyncProvider implements dagger.internal.Factory<ContentHandler> {
    private final MilaNorModule module;
    private final javax.inject.Provider<ContentRepository> sourceProvider;

    public MilaNorSyncProvider(MilaNorModule module, javax.inject.Provider<ContentRepository> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    public static ContentHandler createRepositoryInteractor(MilaNorModule module, ContentRepository source) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.createRepositoryInteractor(source));
    }

    @Override
    public ContentHandler get() {
        return createRepositoryInteractor(module, sourceProvider.get());
    }
}
