/*
 * Dagger Android injector for WalletFragment; its Factory builds one for each fragment instance.
 */
package di;

import dagger.android.AndroidInjector;
import ru.quasano.money.view.fragments.main.WalletFragment;

public interface WalletFragmentSubcomponent extends AndroidInjector<WalletFragment> {

    interface Factory extends AndroidInjector.Factory<WalletFragment> {
    }
}
