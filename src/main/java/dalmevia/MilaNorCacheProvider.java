package dalmevia;

import app.content.read.ContentReadUseCase;
import milanor.api.ContentRepository;
import ru.quasano.money.milanor.di.MilaNorModule;

public final class MilaNorCacheProvider implements e5.c_2<ContentReadUseCase> {
    /**
     * Module creates the presenter interactor; result passes through e5.f_2.f.
     */
    public static ContentReadUseCase provideStoriesCache(MilaNorModule module, ContentRepository source) {
        return e5.f_2.f(module.createPresenterInteractor(source));
    }
}
