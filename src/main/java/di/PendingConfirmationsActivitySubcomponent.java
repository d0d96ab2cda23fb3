/*
 * Dagger Android injector for PendingConfirmationsActivity; its nested Factory creates a separate
 * injector per activity.
 */
package di;

import dagger.android.AndroidInjector;
import ru.quasano.money.pendingConfirmations.PendingConfirmationsActivity;

public interface PendingConfirmationsActivitySubcomponent extends AndroidInjector<PendingConfirmationsActivity> {
    interface Factory extends AndroidInjector.Factory<PendingConfirmationsActivity> {
    }
}
