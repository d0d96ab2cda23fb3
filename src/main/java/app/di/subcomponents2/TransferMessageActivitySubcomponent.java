/*
 * Dagger Android injector for TransferMessageActivity, produced by the nested Builder acting as
 * its AndroidInjector.Factory.
 */
package app.di.subcomponents2;

import dagger.android.AndroidInjector;

import ru.quasano.money.transfers.TransferMessageActivity;

public interface TransferMessageActivitySubcomponent extends AndroidInjector<TransferMessageActivity> {

    interface Builder extends AndroidInjector.Factory<TransferMessageActivity> {
    }
}
