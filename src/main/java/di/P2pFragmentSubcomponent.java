/*
 * Injects P2pFragment members; Factory creates an injector bound to each fragment.
 */
package di;

import dagger.android.AndroidInjector;
import ru.quasano.money.transfers.p2p.view.P2pFragment;

public interface P2pFragmentSubcomponent extends AndroidInjector<P2pFragment> {

    interface Factory extends AndroidInjector.Factory<P2pFragment> {
    }
}
