/*
 * Declares the member injector for IdentificationEsiaPersonalDataFragment, whose nested Builder
 * acts as the fragment's AndroidInjector.Factory.
 */
package app.identification.di2;

import dagger.android.AndroidInjector;

import ru.quasano.money.identification.esia.personaldata.presentation.IdentificationEsiaPersonalDataFragment;

public interface IdentificationEsiaPersonalDataFragmentSubcomponent extends AndroidInjector<IdentificationEsiaPersonalDataFragment> {
  interface Builder extends AndroidInjector.Factory<IdentificationEsiaPersonalDataFragment> {
  }
}
