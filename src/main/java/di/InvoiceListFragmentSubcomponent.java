/*
 * Dagger Android injector for InvoiceListFragment, created per fragment by the nested Factory.
 */
package di;

import dagger.android.AndroidInjector;
import ru.quasano.money.invoice.list.view.InvoiceListFragment;

public interface InvoiceListFragmentSubcomponent extends AndroidInjector<InvoiceListFragment> {

    interface Factory extends AndroidInjector.Factory<InvoiceListFragment> {
    }
}
