/*
 * Dagger Android injector for EntertainmentShowcasesActivity; its Factory creates a separate
 * injector per activity instance.
 */
package di;

import dagger.android.AndroidInjector;
import ru.quasano.money.view.EntertainmentShowcasesActivity;

public interface EntertainmentShowcasesActivitySubcomponent extends AndroidInjector<EntertainmentShowcasesActivity> {

    interface Factory extends AndroidInjector.Factory<EntertainmentShowcasesActivity> {
    }
}
