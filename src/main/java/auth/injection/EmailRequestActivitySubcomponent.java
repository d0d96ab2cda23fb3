/*
 * Declares the dagger.android injector for EmailRequestActivity, with a Builder serving as its
 * AndroidInjector.Factory.
 */
package auth.injection;

import dagger.android.AndroidInjector;
import ru.quasano.money.auth.controller.email.EmailRequestActivity;

public interface EmailRequestActivitySubcomponent extends AndroidInjector<EmailRequestActivity> {
    interface Builder extends AndroidInjector.Factory<EmailRequestActivity> {
    }
}
