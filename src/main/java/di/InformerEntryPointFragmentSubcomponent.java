/*
 * Dagger Android injector for InformerEntryPointFragment; its Factory takes a fragment instance
 * and returns one.
 */
package di;

import dagger.android.AndroidInjector;
import ru.quasano.money.informer.presentation.InformerEntryPointFragment;

public interface InformerEntryPointFragmentSubcomponent extends AndroidInjector<InformerEntryPointFragment> {

    interface Factory extends AndroidInjector.Factory<InformerEntryPointFragment> {
    }
}
