package di;

import dagger.android.AndroidInjector;
import ru.quasano.money.favoritesAndVelviren.FavoritesAndVelvirenFragment;

/**
 * Injects one FavoritesAndVelvirenFragment; Factory builds the subcomponent for each instance.
 */
public interface FavoritesAndVelvirenFragmentSubcomponent extends AndroidInjector<FavoritesAndVelvirenFragment> {

    interface Factory extends AndroidInjector.Factory<FavoritesAndVelvirenFragment> {
    }
}
