/*
 * Dagger Android injector for SelectCompanyActivity; its nested Builder is the
 * AndroidInjector.Factory that produces the injector.
 */
package app.di.subcomponents2;

import dagger.android.AndroidInjector;

import ru.quasano.money.payments.payment.receipts.selectCompany.SelectCompanyActivity;

public interface SelectCompanyActivitySubcomponent extends AndroidInjector<SelectCompanyActivity> {

    interface Builder extends AndroidInjector.Factory<SelectCompanyActivity> {
    }
}
