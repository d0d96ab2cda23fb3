/*
 * Dagger Android injector for TransferToCardActivity; its nested Builder acts as the factory
 * creating the injector.
 */
package app.di.subcomponents;

import dagger.android.AndroidInjector;

import ru.quasano.money.transfers.transfer2card.TransferToCardActivity;

public interface TransferToCardActivitySubcomponent extends AndroidInjector<TransferToCardActivity> {

    interface Builder extends AndroidInjector.Factory<TransferToCardActivity> {

    }

}
