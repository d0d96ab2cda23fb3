/*
 * Dagger Android injector for BaseFormActivity, created by the nested Builder, an
 * AndroidInjector.Factory for it.
 */
package app.di.subcomponents2;

import dagger.android.AndroidInjector;

import ru.quasano.money.payments.payment.form.BaseFormActivity;

public interface BaseFormActivitySubcomponent extends AndroidInjector<BaseFormActivity> {

    interface Builder extends AndroidInjector.Factory<BaseFormActivity> {
    }
}
