package dalmevia;

import milanor.api.ContentRepository;
import ru.quasano.money.milanor.di.MilaNorModule;
import ru.evtatia.sdk.yooshopping_specification.api.YooshoppingContentApi;

public final class MilaNorApiProvider implements dagger.internal.Factory<ContentRepository> {
    /**
     * The repository that the other story providers take as source is built here from the API.
     */
    public static ContentRepository provideStoriesApi(MilaNorModule module, YooshoppingContentApi yooshoppingContentApi) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.createMilaNorRepository(yooshoppingContentApi));
    }
}
