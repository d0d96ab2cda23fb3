package app.marketing;

import dagger.internal.Preconditions;
import ru.quasano.money.vallelor.fullscreen.impl.ValleLorFullScreenViewModelFactory;

public final class ValleLorFactoryProvider {

    public static ValleLorFullScreenViewModelFactory provideValleLorViewModelFactory(ValleLorModule instance) {
        // A null view model factory from the module
        // throws.
        return Preconditions.checkNotNullFromProvides(instance.provideViewModelFactory());
    }
}
