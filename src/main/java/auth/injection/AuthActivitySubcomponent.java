/*
 * Declares the dagger.android injector for AuthActivity, with a Builder typed as its
 * AndroidInjector.Factory.
 */
package auth.injection;

import dagger.android.AndroidInjector;
import ru.quasano.money.auth.view.AuthActivity;

public interface AuthActivitySubcomponent extends AndroidInjector<AuthActivity> {
    interface Builder extends AndroidInjector.Factory<AuthActivity> {
    }
}
