/*
 * Dagger Android injector for AutoPaymentCreationActivity; its nested Builder is the
 * AndroidInjector.Factory that produces the injector.
 */
package app.di.subcomponents2;

import dagger.android.AndroidInjector;

import ru.quasano.money.velviren.view.AutoPaymentCreationActivity;

public interface AutoPaymentCreationActivitySubcomponent extends AndroidInjector<AutoPaymentCreationActivity> {

    interface Builder extends AndroidInjector.Factory<AutoPaymentCreationActivity> {
    }
}
