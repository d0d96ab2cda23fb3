/*
 * Declares the Dagger Android injector for TransferFormActivity, with the nested Builder as its
 * factory.
 */
package app.di.subcomponents;

import dagger.android.AndroidInjector;

import ru.quasano.money.transfers.form.TransferFormActivity;

public interface TransferFormActivitySubcomponent extends AndroidInjector<TransferFormActivity> {

    interface Builder extends AndroidInjector.Factory<TransferFormActivity> {

    }

}
