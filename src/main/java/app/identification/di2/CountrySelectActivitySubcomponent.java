/*
 * Declares the member injector for CountrySelectActivity, whose nested Builder acts as its
 * AndroidInjector.Factory.
 */
package app.identification.di2;

import dagger.android.AndroidInjector;

import ru.quasano.money.identification.countrySelector.CountrySelectActivity;

public interface CountrySelectActivitySubcomponent extends AndroidInjector<CountrySelectActivity> {
  interface Builder extends AndroidInjector.Factory<CountrySelectActivity> {
  }
}
