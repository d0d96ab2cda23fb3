/*
 * Dagger Android injector for HistoryEntryPointFragment; the nested Factory creates a separate one
 * per fragment.
 */
package di;

import dagger.android.AndroidInjector;
import ru.quasano.money.historyPreview.presentation.HistoryEntryPointFragment;

public interface HistoryEntryPointFragmentSubcomponent extends AndroidInjector<HistoryEntryPointFragment> {

    interface Factory extends AndroidInjector.Factory<HistoryEntryPointFragment> {
    }
}
