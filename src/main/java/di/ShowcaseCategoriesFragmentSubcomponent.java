/*
 * Dagger Android injector for ShowcaseCategoriesFragment; the nested Factory creates a separate
 * injector per fragment.
 */
package di;

import dagger.android.AndroidInjector;
import ru.quasano.money.view.fragments.main.ShowcaseCategoriesFragment;

public interface ShowcaseCategoriesFragmentSubcomponent extends AndroidInjector<ShowcaseCategoriesFragment> {

    interface Factory extends AndroidInjector.Factory<ShowcaseCategoriesFragment> {
    }
}
