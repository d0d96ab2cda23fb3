/*
 * Dagger Android injector for FiscalizationEmailActivity; its nested Builder is the
 * AndroidInjector.Factory that Dagger uses to create the injector.
 */
package app.di.subcomponents2;

import dagger.android.AndroidInjector;

import ru.quasano.money.payments.payment.receipts.fiscalization.email.presentation.FiscalizationEmailActivity;

public interface FiscalizationEmailActivitySubcomponent extends AndroidInjector<FiscalizationEmailActivity> {

    interface Builder extends AndroidInjector.Factory<FiscalizationEmailActivity> {
    }
}
