/*
 * Declares the dagger.android injector for ForcedLogoutAlertActivity, with a Builder serving as
 * its AndroidInjector.Factory.
 */
package auth.injection;

import dagger.android.AndroidInjector;
import ru.quasano.money.auth.logout.ForcedLogoutAlertActivity;

public interface ForcedLogoutAlertActivitySubcomponent extends AndroidInjector<ForcedLogoutAlertActivity> {
    interface Builder extends AndroidInjector.Factory<ForcedLogoutAlertActivity> {
    }
}
