/*
 * Dagger Android injector for SbpDefaultBankActivity; the nested Builder acts as its
 * AndroidInjector.Factory.
 */
package app.di.subcomponents;

import dagger.android.AndroidInjector;

import ru.quasano.money.transfers.sbpdefaultbank.SbpDefaultBankActivity;

public interface SbpDefaultBankActivitySubcomponent extends AndroidInjector<SbpDefaultBankActivity> {

    interface Builder extends AndroidInjector.Factory<SbpDefaultBankActivity> {
    }
}
