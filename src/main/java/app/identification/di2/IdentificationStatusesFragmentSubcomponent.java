/*
 * Declares the member injector for IdentificationStatusesFragment, with a nested Builder serving
 * as its AndroidInjector.Factory.
 */
package app.identification.di2;

import dagger.android.AndroidInjector;

import ru.quasano.money.identification.status.IdentificationStatusesFragment;

public interface IdentificationStatusesFragmentSubcomponent extends AndroidInjector<IdentificationStatusesFragment> {
  interface Builder extends AndroidInjector.Factory<IdentificationStatusesFragment> {
  }
}
