/*
 * Declares the Dagger Android injector for AuthConfirmActivity, plus a Builder that creates it
 * from an activity instance.
 */
package app.auth.di2;

import dagger.android.AndroidInjector;

import ru.quasano.money.auth_confirm.presentation.AuthConfirmActivity;

public interface AuthConfirmActivitySubcomponent extends AndroidInjector<AuthConfirmActivity> {

    public interface Builder extends AndroidInjector.Factory<AuthConfirmActivity> {}
}
