package app.marketing;

import dagger.internal.Preconditions;
import ru.quasano.money.vallelor.fullscreen.impl.ValleLorFullScreenViewModelFactory;

public final class ValleLorFactoryProvider {

    public static ValleLorFullScreenViewModelFactory provideValleLorViewModelFactory(ValleLorModule instance) {
        // The module's view model factory is passed through f_2.f before being returned to
        // callers.
        return Preconditions.checkNotNullFromProvides(instance.provideViewModelFactory());
    }
}
