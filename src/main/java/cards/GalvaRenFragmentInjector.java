/*
 * Sets the fragment's failureMessageProvider field directly. The fragment is in another package,
 * so that field must be public for this assignment to compile.
 */
package cards;

import app.common.messages.FailureMessageProvider;

import ru.quasano.money.galvaRen.presentation.GalvaRenFragment;

/**
 * Injects dependencies into {@link GalvaRenFragment} fields.
 */
public final class GalvaRenFragmentInjector {

    public static void injectFailureMessageProvider(GalvaRenFragment target, FailureMessageProvider failureMessageProvider) {
        target.failureMessageProvider = failureMessageProvider;
    }
}
