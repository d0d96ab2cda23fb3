/*
 * Subcomponent for the InvoiceFragment in the history package. That class is separate from the
 * payments InvoiceFragment, which has its own subcomponent.
 */
package yoo.fines.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quasano.sdk.fines.presentation.history.invoice.money.InvoiceFragment;

@Subcomponent
public interface HistoryInvoiceFragmentSubcomponent extends AndroidInjector<InvoiceFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InvoiceFragment> {

    }
}
