/*
 * Declares a Dagger Android injector for IdentificationFnsActivity; its nested Factory builds an
 * injector for a given activity instance.
 */
package app.identification.di2;

import dagger.android.AndroidInjector;

import ru.quasano.money.identification.fns.IdentificationFnsActivity;

public interface FnsActivitySubcomponent extends AndroidInjector<IdentificationFnsActivity> {

    interface Factory extends AndroidInjector.Factory<IdentificationFnsActivity> {
    }
}
