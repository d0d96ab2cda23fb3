/*
 * Dagger Android injector for UnacceptedTransfersActivity; the nested Factory takes each activity
 * instance and returns its injector.
 */
package di;

import dagger.android.AndroidInjector;
import ru.quasano.money.unacceptedTransfers.presentation.UnacceptedTransfersActivity;

public interface UnacceptedTransfersActivitySubcomponent extends AndroidInjector<UnacceptedTransfersActivity> {

    interface Factory extends AndroidInjector.Factory<UnacceptedTransfersActivity> {
    }
}
