/*
 * Declares the subcomponent that injects ConfirmCreateWalletFragment. Dagger creates one through
 * the nested Factory whenever that fragment is injected.
 */
package yoo.fines.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quasano.sdk.fines.presentation.confirmcreatewallet.ConfirmCreateWalletFragment;

@Subcomponent
public interface ConfirmCreateWalletFragmentSubcomponent extends AndroidInjector<ConfirmCreateWalletFragment> {

	@Subcomponent.Factory
	interface Factory extends AndroidInjector.Factory<ConfirmCreateWalletFragment> {
	}
}
