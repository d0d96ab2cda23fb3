/*
 * Declares the subcomponent that injects FineHistoryFragment. Dagger generates it and creates it
 * through the nested Factory on each injection.
 */
package yoo.fines.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quasano.sdk.fines.presentation.history.finehistory.money.FineHistoryFragment;

@Subcomponent
public interface FineHistoryFragmentSubcomponent extends AndroidInjector<FineHistoryFragment> {

	@Subcomponent.Factory
	interface Factory extends AndroidInjector.Factory<FineHistoryFragment> {
	}
}
