/*
 * Dagger Android injector for OperationsFragment, built per fragment through its nested Factory.
 */
package di;

import dagger.android.AndroidInjector;
import ru.quasano.money.history.presentation.OperationsFragment;

public interface OperationsFragmentSubcomponent extends AndroidInjector<OperationsFragment> {

    interface Factory extends AndroidInjector.Factory<OperationsFragment> {
    }
}
