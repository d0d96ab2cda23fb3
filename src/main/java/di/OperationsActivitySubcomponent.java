/*
 * Dagger Android injector for OperationsActivity, built per activity through its nested Factory.
 */
package di;

import dagger.android.AndroidInjector;
import ru.quasano.money.history.presentation.OperationsActivity;

public interface OperationsActivitySubcomponent extends AndroidInjector<OperationsActivity> {

    interface Factory extends AndroidInjector.Factory<OperationsActivity> {
    }
}
