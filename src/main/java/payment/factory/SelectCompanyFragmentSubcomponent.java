/*
 * Declares an injector for SelectCompanyFragment; its nested Builder creates one for each fragment
 * instance.
 */
package payment.factory;

import dagger.android.AndroidInjector;

import ru.quasano.money.payments.payment.receipts.selectCompany.SelectCompanyFragment;

public interface SelectCompanyFragmentSubcomponent extends AndroidInjector<SelectCompanyFragment> {

    interface Builder extends AndroidInjector.Factory<SelectCompanyFragment> {
    }
}
