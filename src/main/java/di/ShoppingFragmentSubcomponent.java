/*
 * Dagger Android injector for ShoppingFragment; the nested Factory builds one per fragment
 * instance.
 */
package di;

import dagger.android.AndroidInjector;
import ru.quasano.money.view.fragments.main.ShoppingFragment;

public interface ShoppingFragmentSubcomponent extends AndroidInjector<ShoppingFragment> {

    interface Factory extends AndroidInjector.Factory<ShoppingFragment> {
    }
}
