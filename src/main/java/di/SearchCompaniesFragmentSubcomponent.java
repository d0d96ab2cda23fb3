/*
 * Dagger Android injector for SearchCompaniesFragment; the nested Factory takes each fragment and
 * returns one.
 */
package di;

import dagger.android.AndroidInjector;
import ru.quasano.money.payments.payment.receipts.searchBillCompanies.SearchCompaniesFragment;

public interface SearchCompaniesFragmentSubcomponent extends AndroidInjector<SearchCompaniesFragment> {

    interface Factory extends AndroidInjector.Factory<SearchCompaniesFragment> {
    }
}
