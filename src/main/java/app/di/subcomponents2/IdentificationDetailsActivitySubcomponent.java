/*
 * Dagger Android injector for IdentificationDetailsActivity; its nested Builder is the
 * AndroidInjector.Factory that Dagger uses to create the injector.
 */
package app.di.subcomponents2;

import dagger.android.AndroidInjector;

import ru.quasano.money.account.periodicIdentification.details.IdentificationDetailsActivity;

public interface IdentificationDetailsActivitySubcomponent extends AndroidInjector<IdentificationDetailsActivity> {

    interface Builder extends AndroidInjector.Factory<IdentificationDetailsActivity> {
    }
}
