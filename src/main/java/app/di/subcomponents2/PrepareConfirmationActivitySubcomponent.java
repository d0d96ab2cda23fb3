/*
 * Dagger Android injector for PrepareConfirmationActivity; its nested Builder is the
 * AndroidInjector.Factory that Dagger uses to create the injector.
 */
package app.di.subcomponents2;

import dagger.android.AndroidInjector;

import ru.quasano.money.identification.prepareConfirmation.PrepareConfirmationActivity;

public interface PrepareConfirmationActivitySubcomponent extends AndroidInjector<PrepareConfirmationActivity> {

    interface Builder extends AndroidInjector.Factory<PrepareConfirmationActivity> {
    }
}
