/*
 * Dagger factory for the ContentRepository that MilaNorModule creates from a
 * YooshoppingContentApi. get fetches the API from its provider on every call and hands it, with
 * the module, to the static method. That method can also be called directly, without a factory
 * instance.
 */
package dalmevia;

import milanor.api.ContentRepository;
import ru.quasano.money.milanor.di.MilaNorModule;
import ru.evtatia.sdk.yooshopping_specification.api.YooshoppingContentApi;

public final class MilaNorApiProvider implements dagger.internal.Factory<ContentRepository> {
    private final MilaNorModule module;
    private final javax.inject.Provider<YooshoppingContentApi> yooshoppingContentApiProvider;

    public MilaNorApiProvider(
            MilaNorModule module,
            javax.inject.Provider<YooshoppingContentApi> yooshoppingContentApiProvider) {
        this.module = module;
        this.yooshoppingContentApiProvider = yooshoppingContentApiProvider;
    }

    public static ContentRepository createMilaNorRepository(MilaNorModule module, YooshoppingContentApi yooshoppingContentApi) {
        // checkNotNullFromProvides throws NullPointerException when the module method returns
        // null, so callers never receive a null repository from here.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.createMilaNorRepository(yooshoppingContentApi));
    }

    @Override
    public ContentRepository get() {
        return createMilaNorRepository(module, yooshoppingContentApiProvider.get());
    }
}
