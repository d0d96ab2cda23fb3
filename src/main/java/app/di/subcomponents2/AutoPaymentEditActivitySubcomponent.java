/*
 * Dagger Android injector for AutoPaymentEditActivity, produced by the nested Builder acting as
 * its AndroidInjector.Factory.
 */
package app.di.subcomponents2;

import dagger.android.AndroidInjector;

import ru.quasano.money.velviren.view.AutoPaymentEditActivity;

public interface AutoPaymentEditActivitySubcomponent extends AndroidInjector<AutoPaymentEditActivity> {

    interface Builder extends AndroidInjector.Factory<AutoPaymentEditActivity> {
    }
}
