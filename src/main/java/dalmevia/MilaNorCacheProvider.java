package dalmevia;

import app.content.read.ContentReadUseCase;
import milanor.api.ContentRepository;
import ru.quasano.money.milanor.di.MilaNorModule;

public final class MilaNorCacheProvider implements dagger.internal.Factory<ContentReadUseCase> {
    /**
     * Module creates the presenter interactor; result passes through e5.f_2.f.
     */
    public static ContentReadUseCase provideStoriesCache(MilaNorModule module, ContentRepository source) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.createPresenterInteractor(source));
    }
}
