package dalmevia;

import emv.flow.ChannelRepository;
import milanor.api.ContentRepository;
import ru.quasano.money.milanor.di.MilaNorModule;

public final class MilaNorReadProvider implements e5.c_2<ChannelRepository> {
    /**
     * Module creates the preview interactor; result passes through e5.f_2.f.
     */
    public static ChannelRepository provideStoriesRead(MilaNorModule module, ContentRepository source) {
        return e5.f_2.f(module.createContentPreviewInteractor(source));
    }
}
