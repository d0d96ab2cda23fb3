/*
 * Declares a Dagger Android injector for IdentificationDetailsFragment, with a nested Builder that
 * serves as its factory.
 */
package identification.di;

import dagger.android.AndroidInjector;

import ru.quasano.money.account.periodicIdentification.details.IdentificationDetailsFragment;

public interface IdentificationDetailsSubcomponent extends AndroidInjector<IdentificationDetailsFragment> {

  interface Builder extends AndroidInjector.Factory<IdentificationDetailsFragment> {}
}
