/*
 * Dagger Android injector for StartTransferActivity; its nested Builder is the
 * AndroidInjector.Factory that produces the injector.
 */
package app.di.subcomponents2;

import dagger.android.AndroidInjector;

import ru.quasano.money.tokenTransfer.startTransfer.presentation.StartTransferActivity;

public interface StartTransferActivitySubcomponent extends AndroidInjector<StartTransferActivity> {

    interface Builder extends AndroidInjector.Factory<StartTransferActivity> {
    }
}
