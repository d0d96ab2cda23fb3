/*
 * Declares a Dagger Android injector for EmailRequestFragment plus the nested factory type that
 * creates it.
 */
package email.di;

import dagger.android.AndroidInjector;

import ru.quasano.money.auth.controller.email.EmailRequestFragment;

public interface EmailRequestSubcomponent extends AndroidInjector<EmailRequestFragment> {

  interface Builder extends AndroidInjector.Factory<EmailRequestFragment> {}
}
