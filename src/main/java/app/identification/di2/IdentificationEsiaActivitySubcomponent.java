/*
 * Declares the member injector for IdentificationEsiaActivity; its nested Builder serves as that
 * activity's AndroidInjector.Factory.
 */
package app.identification.di2;

import dagger.android.AndroidInjector;

import ru.quasano.money.identification.esia.IdentificationEsiaActivity;

public interface IdentificationEsiaActivitySubcomponent extends AndroidInjector<IdentificationEsiaActivity> {
  interface Builder extends AndroidInjector.Factory<IdentificationEsiaActivity> {
  }
}
