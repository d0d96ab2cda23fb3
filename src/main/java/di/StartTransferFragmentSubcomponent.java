/*
 * Dagger Android injector for StartTransferFragment; the nested Factory takes each fragment and
 * returns its injector.
 */
package di;

import dagger.android.AndroidInjector;
import ru.quasano.money.tokenTransfer.startTransfer.presentation.StartTransferFragment;

public interface StartTransferFragmentSubcomponent extends AndroidInjector<StartTransferFragment> {

    interface Factory extends AndroidInjector.Factory<StartTransferFragment> {
    }
}
