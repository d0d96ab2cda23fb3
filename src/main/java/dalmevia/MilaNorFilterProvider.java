package dalmevia;

import app.feature.article.ShoppingNavigator;
import app.paper.PaperContentApi;
import milanor.api.ContentRepository;
import ru.quasano.money.milanor.di.MilaNorModule;

public final class MilaNorFilterProvider implements dagger.internal.Factory<PaperContentApi> {
    /**
     * Needs both the repository and the navigator; result passes through e5.f_2.f.
     */
    public static PaperContentApi provideStoriesFilter(MilaNorModule module, ContentRepository source, ShoppingNavigator shoppingNavigator) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.createPaperInteractor(source, shoppingNavigator));
    }
}
