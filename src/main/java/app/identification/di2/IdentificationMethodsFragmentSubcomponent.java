/*
 * Declares the member injector for IdentificationMethodsFragment; its nested Builder acts as the
 * fragment's AndroidInjector.Factory.
 */
package app.identification.di2;

import dagger.android.AndroidInjector;

import ru.quasano.money.identification.identificationMethods.IdentificationMethodsFragment;

public interface IdentificationMethodsFragmentSubcomponent extends AndroidInjector<IdentificationMethodsFragment> {
  interface Builder extends AndroidInjector.Factory<IdentificationMethodsFragment> {
  }
}
