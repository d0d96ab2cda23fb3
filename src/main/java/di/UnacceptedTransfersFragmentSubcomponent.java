/*
 * Dagger Android injector for UnacceptedTransfersFragment; the nested Factory takes each fragment
 * instance and returns its injector.
 */
package di;

import dagger.android.AndroidInjector;
import ru.quasano.money.unacceptedTransfers.presentation.UnacceptedTransfersFragment;

public interface UnacceptedTransfersFragmentSubcomponent extends AndroidInjector<UnacceptedTransfersFragment> {

    interface Factory extends AndroidInjector.Factory<UnacceptedTransfersFragment> {
    }
}
