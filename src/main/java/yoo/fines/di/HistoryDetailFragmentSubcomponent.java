/*
 * Member-injection subcomponent for HistoryDetailFragment. Dagger creates it through the nested
 * Factory whenever that fragment is injected.
 */
package yoo.fines.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quasano.sdk.fines.presentation.history.historydetails.money.HistoryDetailFragment;

@Subcomponent
public interface HistoryDetailFragmentSubcomponent extends AndroidInjector<HistoryDetailFragment> {

	@Subcomponent.Factory
	interface Factory extends AndroidInjector.Factory<HistoryDetailFragment> {
	}
}
