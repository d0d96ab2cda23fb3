/*
 * Injects LoginActivity members; Factory creates the injector for each activity instance.
 */
package di;

import dagger.android.AndroidInjector;
import ru.quasano.money.auth.LoginActivity;

public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
    interface Factory extends AndroidInjector.Factory<LoginActivity> {
    }
}
