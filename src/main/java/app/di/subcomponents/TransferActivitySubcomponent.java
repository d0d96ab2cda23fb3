/*
 * Dagger Android injector for TransferActivity, created through the nested Builder, an
 * AndroidInjector.Factory.
 */
package app.di.subcomponents;

import dagger.android.AndroidInjector;

import ru.quasano.money.transfers.TransferActivity;

public interface TransferActivitySubcomponent extends AndroidInjector<TransferActivity> {

    interface Builder extends AndroidInjector.Factory<TransferActivity> {

    }

}
