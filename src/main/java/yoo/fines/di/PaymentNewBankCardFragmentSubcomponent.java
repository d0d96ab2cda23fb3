/*
 * Member-injection subcomponent for PaymentNewBankCardFragment. Dagger generates the
 * implementation and creates it through the nested Factory on each injection.
 */
package yoo.fines.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quasano.sdk.fines.presentation.payments.bankcard.money.PaymentNewBankCardFragment;

@Subcomponent
public interface PaymentNewBankCardFragmentSubcomponent extends AndroidInjector<PaymentNewBankCardFragment> {

	@Subcomponent.Factory
	interface Factory extends AndroidInjector.Factory<PaymentNewBankCardFragment> {
	}
}
