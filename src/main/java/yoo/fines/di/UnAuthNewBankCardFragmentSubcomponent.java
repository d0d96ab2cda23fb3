/*
 * Declares the member-injection subcomponent for UnAuthNewBankCardMoneyFragment. Dagger generates
 * the implementation and creates it through the nested Factory whenever that fragment is injected.
 */
package yoo.fines.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quasano.sdk.fines.presentation.paymentswithouttoken.bankcard.money.UnAuthNewBankCardMoneyFragment;

@Subcomponent
public interface UnAuthNewBankCardFragmentSubcomponent extends AndroidInjector<UnAuthNewBankCardMoneyFragment> {

	@Subcomponent.Factory
	interface Factory extends AndroidInjector.Factory<UnAuthNewBankCardMoneyFragment> {
	}
}
