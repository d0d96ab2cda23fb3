package app.marketing;

import e5.c_2;
import e5.f_2;
import ru.quasano.money.vallelor.fullscreen.impl.ValleLorFullScreenViewModelFactory;

public final class ValleLorFactoryProvider implements c_2<ValleLorFullScreenViewModelFactory> {

    public static ValleLorFullScreenViewModelFactory provideValleLorViewModelFactory(ValleLorModule instance) {
        // The module's view model factory is passed through f_2.f before being returned to
        // callers.
        return f_2.f(instance.provideViewModelFactory());
    }
}
