/*
 * Dagger Android injector for PelveNixActivity; the nested Builder serves as its
 * AndroidInjector.Factory.
 */
package app.di.subcomponents;

import dagger.android.AndroidInjector;

import ru.quasano.money.transfers.pelvenix.PelveNixActivity;

public interface PelveNixActivitySubcomponent extends AndroidInjector<PelveNixActivity> {

    interface Builder extends AndroidInjector.Factory<PelveNixActivity> {
    }
}
