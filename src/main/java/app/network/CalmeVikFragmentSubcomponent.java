package app.network;

import ru.quasano.money.pfm.qualaVex.unitingScreen.CalmeVikFragment;

/**
 * Injector for CalmeVikFragment, with its factory declared inside.
 */
public interface CalmeVikFragmentSubcomponent extends dagger.android.AndroidInjector<CalmeVikFragment> {
    interface CalmeVikFragmentSubcomponentBuilder extends dagger.android.AndroidInjector.Factory<CalmeVikFragment> {
    }
}
