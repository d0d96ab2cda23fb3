/*
 * Injects FavoriteEditActivity members; Factory creates an injector from each activity instance.
 */
package di;

import dagger.android.AndroidInjector;
import ru.quasano.money.favorites.FavoriteEditActivity;

public interface FavoriteEditActivitySubcomponent extends AndroidInjector<FavoriteEditActivity> {

    interface Factory extends AndroidInjector.Factory<FavoriteEditActivity> {
    }
}
