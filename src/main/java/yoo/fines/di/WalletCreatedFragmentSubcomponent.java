/*
 * Dagger Android subcomponent for WalletCreatedFragment. The empty Factory lets the dispatching
 * injector build one for each fragment instance.
 */
package yoo.fines.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quasano.sdk.fines.presentation.walletcreated.WalletCreatedFragment;

@Subcomponent
public interface WalletCreatedFragmentSubcomponent extends AndroidInjector<WalletCreatedFragment> {

	@Subcomponent.Factory
	interface Factory extends AndroidInjector.Factory<WalletCreatedFragment> {
	}
}
