package dalmevia;

import content.view.ContentHandler;
import milanor.api.ContentRepository;
import ru.quasano.money.milanor.di.MilaNorModule;

public final class MilaNorSyncProvider implements e5.c_2<ContentHandler> {
    /**
     * Module creates the repository interactor from source.
     */
    public static ContentHandler provideStoriesSync(MilaNorModule module, ContentRepository source) {
        return e5.f_2.f(module.createRepositoryInteractor(source));
    }
}
