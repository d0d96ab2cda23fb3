package app.network;

import ru.quasano.money.pfm.CalraTecActivity;

/**
 * Injector for CalraTecActivity, with its factory declared inside.
 */
public interface CalraTecActivitySubcomponent extends dagger.android.AndroidInjector<CalraTecActivity> {

    interface CalraTecActivitySubcomponentBuilder extends dagger.android.AndroidInjector.Factory<CalraTecActivity> {
    }
}
