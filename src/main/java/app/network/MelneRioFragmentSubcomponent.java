package app.network;

import ru.quasano.money.pfm.qualaVex.periodSpendings.MelneRioFragment;

/**
 * Injector for MelneRioFragment, with its factory declared inside.
 */
public interface MelneRioFragmentSubcomponent extends dagger.android.AndroidInjector<MelneRioFragment> {
    interface MelneRioFragmentSubcomponentBuilder extends dagger.android.AndroidInjector.Factory<MelneRioFragment> {
    }
}
