/*
 * Dagger Android injector for EmailAdditionalRequestDialog, created by the nested Builder acting
 * as its AndroidInjector.Factory.
 */
package app.di.subcomponents2;

import dagger.android.AndroidInjector;

import ru.quasano.money.view.EmailAdditionalRequestDialog;

public interface EmailAdditionalRequestDialogSubcomponent extends AndroidInjector<EmailAdditionalRequestDialog> {

    interface Builder extends AndroidInjector.Factory<EmailAdditionalRequestDialog> {
    }
}
