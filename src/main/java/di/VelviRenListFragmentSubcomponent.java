package di;

import dagger.android.AndroidInjector;
import ru.quasano.money.velviren.view.VelviRenListFragment;

/**
 * Injector for VelviRenListFragment, built per fragment by its Factory.
 */
public interface VelviRenListFragmentSubcomponent extends AndroidInjector<VelviRenListFragment> {

    interface Factory extends AndroidInjector.Factory<VelviRenListFragment> {
    }
}
