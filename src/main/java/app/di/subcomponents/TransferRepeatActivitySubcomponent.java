/*
 * Dagger Android injector for TransferRepeatActivity; the nested Builder extends
 * AndroidInjector.Factory to create it.
 */
package app.di.subcomponents;

import dagger.android.AndroidInjector;

import ru.quasano.money.transfers.form.TransferRepeatActivity;

public interface TransferRepeatActivitySubcomponent extends AndroidInjector<TransferRepeatActivity> {

    interface Builder extends AndroidInjector.Factory<TransferRepeatActivity> {

    }

}
