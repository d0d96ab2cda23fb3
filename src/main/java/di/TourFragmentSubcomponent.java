/*
 * Injects TourFragment members; the nested Factory creates an injector per fragment.
 */
package di;

import dagger.android.AndroidInjector;
import ru.quasano.money.tour.TourFragment;

public interface TourFragmentSubcomponent extends AndroidInjector<TourFragment> {

    interface Factory extends AndroidInjector.Factory<TourFragment> {
    }
}
