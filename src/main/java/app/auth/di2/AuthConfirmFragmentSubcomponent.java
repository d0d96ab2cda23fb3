/*
 * Declares the Dagger Android injector for AuthConfirmFragment, plus a Builder that creates it
 * from a fragment instance.
 */
package app.auth.di2;

import dagger.android.AndroidInjector;

import ru.quasano.money.auth_confirm.presentation.AuthConfirmFragment;

public interface AuthConfirmFragmentSubcomponent extends AndroidInjector<AuthConfirmFragment> {

    public interface Builder extends AndroidInjector.Factory<AuthConfirmFragment> {}
}
