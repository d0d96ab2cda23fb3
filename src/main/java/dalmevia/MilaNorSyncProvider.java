package dalmevia;

import content.view.ContentHandler;
import milanor.api.ContentRepository;
import ru.quasano.money.milanor.di.MilaNorModule;

public final class MilaNorSyncProvider implements dagger.internal.Factory<ContentHandler> {
    /**
     * Module creates the repository interactor from source.
     */
    public static ContentHandler provideStoriesSync(MilaNorModule module, ContentRepository source) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.createRepositoryInteractor(source));
    }
}
