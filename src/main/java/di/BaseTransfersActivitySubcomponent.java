/*
 * Injects BaseTransfersActivity members, with Factory creating an injector for each activity.
 */
package di;

import dagger.android.AndroidInjector;
import ru.quasano.money.transfers.BaseTransfersActivity;

public interface BaseTransfersActivitySubcomponent extends AndroidInjector<BaseTransfersActivity> {

    interface Factory extends AndroidInjector.Factory<BaseTransfersActivity> {
    }
}
