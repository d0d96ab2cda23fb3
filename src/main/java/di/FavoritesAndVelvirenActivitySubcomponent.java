package di;

import dagger.android.AndroidInjector;
import ru.quasano.money.favoritesAndVelviren.FavoritesAndVelvirenActivity;

/**
 * Injects one FavoritesAndVelvirenActivity; Factory builds the subcomponent for each instance.
 */
public interface FavoritesAndVelvirenActivitySubcomponent extends AndroidInjector<FavoritesAndVelvirenActivity> {

    interface Factory extends AndroidInjector.Factory<FavoritesAndVelvirenActivity> {
    }
}
