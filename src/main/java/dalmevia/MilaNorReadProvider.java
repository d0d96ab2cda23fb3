package dalmevia;

import emv.flow.ChannelRepository;
import milanor.api.ContentRepository;
import ru.quasano.money.milanor.di.MilaNorModule;

public final class MilaNorReadProvider implements dagger.internal.Factory<ChannelRepository> {
    /**
     * Module creates the preview interactor; result passes through e5.f_2.f.
     */
    public static ChannelRepository provideStoriesRead(MilaNorModule module, ContentRepository source) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.createContentPreviewInteractor(source));
    }
}
