/*
 * Declares the member injector for IdentificationEsiaSuccessFragment; its nested Builder is that
 * fragment's AndroidInjector.Factory.
 */
package app.identification.di2;

import dagger.android.AndroidInjector;

import ru.quasano.money.identification.esia.success.presentation.IdentificationEsiaSuccessFragment;

public interface IdentificationEsiaSuccessFragmentSubcomponent extends AndroidInjector<IdentificationEsiaSuccessFragment> {
  interface Builder extends AndroidInjector.Factory<IdentificationEsiaSuccessFragment> {
  }
}
