/*
 * Declares the dagger.android injector for AuthFragment, with a Builder that serves as its
 * AndroidInjector.Factory.
 */
package auth.injection;

import dagger.android.AndroidInjector;
import ru.quasano.money.auth.controller.AuthFragment;

public interface AuthFragmentSubcomponent extends AndroidInjector<AuthFragment> {
    interface Builder extends AndroidInjector.Factory<AuthFragment> {
    }
}
