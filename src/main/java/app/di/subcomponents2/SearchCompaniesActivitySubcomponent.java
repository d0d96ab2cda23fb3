/*
 * Dagger Android injector for SearchCompaniesActivity; its nested Builder is the
 * AndroidInjector.Factory that produces the injector.
 */
package app.di.subcomponents2;

import dagger.android.AndroidInjector;

import ru.quasano.money.payments.payment.receipts.searchBillCompanies.SearchCompaniesActivity;

public interface SearchCompaniesActivitySubcomponent extends AndroidInjector<SearchCompaniesActivity> {

    interface Builder extends AndroidInjector.Factory<SearchCompaniesActivity> {
    }
}
