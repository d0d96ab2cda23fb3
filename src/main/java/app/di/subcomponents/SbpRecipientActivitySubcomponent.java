/*
 * Declares the Dagger Android injector for SbpRecipientActivity, built through its nested Builder
 * factory.
 */
package app.di.subcomponents;

import dagger.android.AndroidInjector;

import ru.quasano.money.transfers.sbprecipient.SbpRecipientActivity;

public interface SbpRecipientActivitySubcomponent extends AndroidInjector<SbpRecipientActivity> {

    interface Builder extends AndroidInjector.Factory<SbpRecipientActivity> {
    }
}
