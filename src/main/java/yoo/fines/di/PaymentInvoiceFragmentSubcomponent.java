/*
 * Subcomponent for the InvoiceFragment in the payments package. That class is separate from the
 * history InvoiceFragment.
 */
package yoo.fines.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quasano.sdk.fines.presentation.payments.invoice.InvoiceFragment;

@Subcomponent
public interface PaymentInvoiceFragmentSubcomponent extends AndroidInjector<InvoiceFragment> {

	@Subcomponent.Factory
	interface Factory extends AndroidInjector.Factory<InvoiceFragment> {
	}
}
