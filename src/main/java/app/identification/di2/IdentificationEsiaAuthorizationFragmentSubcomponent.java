/*
 * Declares the member injector for IdentificationEsiaAuthorizationFragment, with a nested Builder
 * that is the fragment's AndroidInjector.Factory.
 */
package app.identification.di2;

import dagger.android.AndroidInjector;

import ru.quasano.money.identification.esia.authorization.presentation.IdentificationEsiaAuthorizationFragment;

public interface IdentificationEsiaAuthorizationFragmentSubcomponent extends AndroidInjector<IdentificationEsiaAuthorizationFragment> {
  interface Builder extends AndroidInjector.Factory<IdentificationEsiaAuthorizationFragment> {
  }
}
